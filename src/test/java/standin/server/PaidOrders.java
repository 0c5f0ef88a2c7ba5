package standin.server;

/** Test-only: marks an order paid in the server stand-in (the order and the pay-centre order made from it). */
public final class PaidOrders {
    private PaidOrders() {
    }

    public static void pay(String orderId) {
        synchronized (Routes.class) {
            Routes.paid.add(orderId);
        }
    }
}
