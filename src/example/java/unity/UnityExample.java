// Plays Unity's part: starts the server stand-in and the app, then reads lines from standard input.
package unity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import standin.server.StandIn;

/**
 * Native graphics mode makes screenshots draw real pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UnityExample {
    /**
     * Printed once after launch, listing the words the loop accepts.
     */
    static final String HELP = "commands: <GameMainActivity method> [args...] | screen | type <id> <text> | click <id> | back"
            + " | answer <result code> [file | grants] | shot <file.png> | idle | quit";

    @Test
    public void run() throws Exception {
        // The data path comes from the standin.data property, else the STANDIN_DATA environment
        // variable; the returned URL is published as standin.url before the app starts.
        System.setProperty("standin.url", StandIn.start(0, System.getProperty("standin.data", System.getenv("STANDIN_DATA"))));
        // Created before launch() so the app's output is captured from its first moment.
        AppHost host = new AppHost();
        // A missing channel folder changes nothing.
        host.channel(System.getProperty("channel", "pelritec"));
        host.launch();
        System.out.println(HELP);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            // Blank lines produce no output, not even "ok".
            if (words[0].isEmpty()) {
                continue;
            }
            try {
                switch (words[0]) {
                    case "quit": return;
                    case "screen": System.out.print(host.screen()); break;
                    // The text is everything after the second word, inner spaces kept: "type name
                    // hello  world" types "hello  world"; with no text the field is cleared.
                    case "type": host.type(words[1], line.trim().split("\\s+", 3).length > 2 ? line.trim().split("\\s+", 3)[2] : ""); break;
                    case "click": host.click(words[1]); break;
                    case "back": host.back(); break;
                    // Without a third word the reply carries no data.
                    case "answer": host.answer(Integer.parseInt(words[1]), words.length > 2 ? words[2] : null); break;
                    case "shot": host.screenshot(words[1]); System.out.println("saved " + words[1]); break;
                    case "idle": host.idle(); break;
                    default:
                        // Any other first word is a method name of the game activity, with the
                        // remaining words as its arguments.
                        Object result = host.call(words[0], Arrays.copyOfRange(words, 1, words.length));
                        if (result != null) {
                            System.out.println("returned " + result);
                        }
                }
            } catch (Exception e) {
                // A wrapped exception shows its cause; a missing word shows as an index error.
                System.out.println("error: " + (e.getCause() != null ? e.getCause() : e));
            }
            // Each handled line ends with "ok", errors included, so a driver can wait for it.
            System.out.println("ok");
        }
    }
}
