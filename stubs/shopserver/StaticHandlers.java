/*
 * Stand-in for the shop's backend (NOT the real server): the few non-API pages the answers link
 * to, so links the app opens stay on this server.
 *   GET /images/{name}       a small placeholder PNG for every image URL in the seed: a solid tile whose
 *                            colour follows the name, so that pictures tell apart
 *   GET /pages/{name}        a plain HTML page (terms, privacy, delivery, smart card)
 *   GET /payments/{number}   the "bank" page for an order paid online: links to pay or cancel, both
 *                            back to the shop's /orders/{number}?success=1 or ?cancel=1
 *   GET /orders/{number}     the shop's return page: success=1 marks the order paid
 *   GET /invoices/{name}     a plain-text invoice of a paid order ("SN123.pdf")
 *   GET /                    a short JSON banner with the route list
 */
package shopserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import shopserver.Http.ApiError;
import shopserver.Http.Res;
import shopserver.Store.Order;

final class StaticHandlers {
  private StaticHandlers() {}

  private static final int TILE = 16;

  static void register(Http.Router r, ShopServer srv) {
    Store s = srv.store;

    r.get("/images/{name}", req -> Res.raw(200, "image/png", tile(req.path("name"))));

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

  /** A TILE x TILE PNG of one mid-tone colour, taken from the hash of [name]. */
  static byte[] tile(String name) {
    int h = name.hashCode() * 0x45d9f3b;
    h ^= h >>> 16;
    int rgb = 0;
    for (int c = 0; c < 3; c++) rgb = rgb << 8 | 64 + (h >> 8 * c & 0x7f);
    BufferedImage image = new BufferedImage(TILE, TILE, BufferedImage.TYPE_INT_RGB);
    for (int i = 0; i < TILE * TILE; i++) image.setRGB(i % TILE, i / TILE, rgb);
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    try {
      ImageIO.write(image, "png", png);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    return png.toByteArray();
  }

  static Res html(String body) {
    String page = "<!doctype html><html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>";
    return Res.raw(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
  }

  static String escape(String s) {
    return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
  }
}
