/*
 * Stand-in for the shop's backend (NOT the real server): the few non-API pages the answers link
 * to, so links the app opens stay on this server.
 *   GET /images/{name}       a small placeholder PNG for every image URL in the seed
 *   GET /pages/{name}        a plain HTML page (terms, privacy, delivery, smart card)
 *   GET /payments/{number}   the "bank" page for an order paid online: links to pay or cancel, both
 *                            back to the shop's /orders/{number}?success=1 or ?cancel=1
 *   GET /orders/{number}     the shop's return page: success=1 marks the order paid
 *   GET /invoices/{name}     a plain-text invoice of a paid order ("SN123.pdf")
 *   GET /                    a short JSON banner with the route list
 */
package shopserver;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import shopserver.Http.ApiError;
import shopserver.Http.Res;
import shopserver.Store.Order;

final class StaticHandlers {
  private StaticHandlers() {}

  /** 1x1 light grey PNG. */
  private static final byte[] PNG = Base64.getDecoder().decode(
      "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4//8/AAX+Av4N70a4AAAAAElFTkSuQmCC");

  static void register(Http.Router r, ShopServer srv) {
    Store s = srv.store;

    r.get("/images/{name}", req -> Res.raw(200, "image/png", PNG));

    r.get("/pages/{name}", req -> html("<h1>" + escape(req.path("name")) + "</h1><p>Test shop page.</p>"));

    r.get("/payments/{number}", req -> {
      Order o = order(s, req.path("number"));
      String back = srv.url() + "orders/" + escape(o.number);
      return html("<h1>Mokėjimas</h1><p>Užsakymas " + escape(o.number) + "</p>"
          + "<a href=\"" + back + "?success=1\">Apmokėti</a> <a href=\"" + back + "?cancel=1\">Atšaukti</a>");
    });

    // the shop's return page, where the bank sends the buyer back: paid or cancelled
    r.get("/orders/{number}", req -> {
      Order found = order(s, req.path("number"));
      if ("1".equals(req.param("success")) && "awaiting_payment".equals(found.financialState)) {
        found.financialState = "paid";
        found.state = "processing";
        found.updatedAt = Store.now();
      }
      return html("<h1>" + ("paid".equals(found.financialState) ? "Apmokėta" : "Neapmokėta") + "</h1>");
    });

    r.get("/invoices/{name}", req -> {
      String number = req.path("name").replaceFirst("\\.pdf$", "");
      for (Order o : s.orders.values()) {
        if (o.number.equals(number) && "paid".equals(o.financialState)) {
          String text = "Sąskaita " + o.number + "\nSuma: " + String.format(java.util.Locale.ROOT, "%.2f", s.orderTotal(o))
              + " EUR\nPVM: " + String.format(java.util.Locale.ROOT, "%.2f", J.money(s.orderTotal(o) * 21.0 / 121.0)) + " EUR\n";
          return Res.raw(200, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }
      }
      throw ApiError.notFound("Invoice");
    });

    r.get("/", req -> J.o("name", "shopserver (stand-in shop backend)", "routes", srv.router.describe()));
  }

  private static Order order(Store s, String number) throws ApiError {
    for (Order o : s.orders.values()) if (o.number.equals(number)) return o;
    throw ApiError.notFound("Order");
  }

  static Res html(String body) {
    String page = "<!doctype html><html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>";
    return Res.raw(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
  }

  static String escape(String s) {
    return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
  }
}
