/*
 * Checks the photo and camera crop calls end to end: a picture made here is handed back as the
 * activity result, and the saved file must have the size asked for. Native graphics mode makes
 * Android bitmaps hold real pixels, which the colour checks need. openPhoto takes the chosen file
 * from the result, while openCamera is given the capture path, so that picture is written after
 * the call and before the answer.
 */
package unity;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import standin.server.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCropTest {
    @After
    public void stop() {
        StandIn.stop();
    }

    /** A 300x200 picture: red, green and blue bands of 100 px each. */
    private static File picture(File file) throws Exception {
        BufferedImage image = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        Color[] bands = {Color.RED, Color.GREEN, Color.BLUE};
        for (int i = 0; i < 3; i++) {
            g.setColor(bands[i]);
            // Band i covers x from i*100 to i*100+99 over the full height, so red, green and blue
            // each take a third.
            g.fillRect(i * 100, 0, 100, 200);
        }
        ImageIO.write(image, "png", file);
        return file;
    }

    @Test
    public void photoAndCameraAreCroppedAndScaledToTheAskedSize() throws Exception {
        System.setProperty("standin.url", StandIn.start(0, null));
        AppHost host = new AppHost();
        host.launch();
        host.click("policyAffirmsFgAgree");
        File dir = java.nio.file.Files.createTempDirectory("crop").toFile();
        File chosen = picture(new File(dir, "chosen.png")), saved = new File(dir, "out/head.png");
        // The last two numbers, 64 and 64, are the output size asserted below; the crop result is
        // sent as ImageCrop# followed by the saved path.
        host.call("openPhoto", "", saved.getPath(), "1", "1", "64", "64");
        host.answer(Activity.RESULT_OK, chosen.getPath());
        assertEquals("ImageCrop#" + saved.getPath(), host.message("ImageCrop#"));
        BufferedImage out = ImageIO.read(saved);
        assertEquals(64, out.getWidth());
        assertEquals(64, out.getHeight());
        // Columns 2, 32 and 61 sit at the left, middle and right of the 64 px width, so red, green
        // and blue must all survive the square crop.
        assertTrue(new Color(out.getRGB(2, 32)).getRed() > 200);
        assertTrue(new Color(out.getRGB(32, 32)).getGreen() > 200);
        assertTrue(new Color(out.getRGB(61, 32)).getBlue() > 200);

        File shot = new File(dir, "shot.png"), small = new File(dir, "small.jpg");
        host.call("openCamera", shot.getPath(), small.getPath(), "3", "2", "30", "20");
        // The file is written at the path given to openCamera before the result arrives, as the
        // captured picture.
        picture(shot);
        host.answer(Activity.RESULT_OK, null);
        out = ImageIO.read(small);
        // A 3:2 ratio matches the 300x200 picture, and the output must be exactly 30x20.
        assertEquals(30, out.getWidth());
        assertEquals(20, out.getHeight());

        host.call("openPhoto", "", saved.getPath(), "1", "1", "64", "64");
        // A cancelled result sends ImageCrop#cancel instead of a path.
        host.answer(Activity.RESULT_CANCELED, null);
        assertEquals("ImageCrop#cancel", host.message("ImageCrop#"));
    }
}
