/*
 * Stand-in for the shop's backend (NOT the real server): entry point of the test shop server.
 * Serves the old app's MobileAPI and MobileOAuth endpoints over the JDK's HttpServer, bound to
 * 127.0.0.1 only, from an in-memory store seeded from seed.json.
 *
 *   ShopServer s = ShopServer.start(0);   // 0 = any free port
 *   s.url();                              // "http://127.0.0.1:PORT/"
 *   s.stop();
 *
 * By hand: java -cp <classes>:<gson.jar> shopserver.ShopServer [port]
 * Each area registers its routes in its own *Handlers file; add new areas (the Kotlin version's
 * endpoints) the same way in register() below.
 */
package shopserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ShopServer {
  final Store store;
  final Http.Router router = new Http.Router();
  private final HttpServer http;
  private final ExecutorService pool;
  Views views;

  private ShopServer(HttpServer http, Store store) {
    this.http = http;
    this.store = store;
    this.pool = Executors.newFixedThreadPool(8, r -> {
      Thread t = new Thread(r, "shopserver");
      t.setDaemon(true);
      return t;
    });
  }

  /** Starts on 127.0.0.1:port (0 picks a free port) with a fresh store loaded from the seed. */
  public static ShopServer start(int port) {
    try {
      HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
      ShopServer s = new ShopServer(http, Store.load());
      s.views = new Views(s.store, s.url());
      s.register();
      http.createContext("/", ex -> s.router.dispatch(ex, s));
      http.setExecutor(s.pool);
      http.start();
      return s;
    } catch (IOException e) {
      throw new IllegalStateException("shopserver could not start on port " + port, e);
    }
  }

  private void register() {
    AuthHandlers.register(router, this);
    UserHandlers.register(router, this);
    AuthV2Handlers.register(router, this);
    CatalogHandlers.register(router, this);
    SearchHandlers.register(router, this);
    CartHandlers.register(router, this);
    CheckoutV2Handlers.register(router, this, CartV2Handlers.register(router, this));
    CheckoutHandlers.register(router, this);
    OrderHandlers.register(router, this);
    WishlistHandlers.register(router, this);
    AddressHandlers.register(router, this);
    AddressV3Handlers.register(router, this);
    StoreHandlers.register(router, this);
    PromotionHandlers.register(router, this);
    FrontPageHandlers.register(router, this);
    SettingsHandlers.register(router, this);
    RecommendationHandlers.register(router, this);
    ProductHandlers.register(router, this);
    StaticHandlers.register(router, this);
    CategoriesHandlers.register(router, this);
    WishlistV2Handlers.register(router, this);
    ProfileHandlers.register(router, this);
    SearchV2Handlers.register(router, this);
  }

  public int port() { return http.getAddress().getPort(); }

  /** Base URL with a trailing slash, e.g. "http://127.0.0.1:8080/". */
  public String url() { return "http://127.0.0.1:" + port() + "/"; }

  public void stop() {
    http.stop(0);
    pool.shutdownNow();
  }

  public static void main(String[] args) {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
    ShopServer s = start(port);
    System.out.println(s.url());
    Store.User first = s.store.users.values().stream().findFirst().orElse(null);
    System.out.println("shopserver (stand-in shop backend) with " + s.router.describe().size() + " routes"
        + (first == null ? "" : "; seed user " + first.email + " / " + first.password) + "; Ctrl+C stops it");
    System.out.flush();
    Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
    try {
      Thread.currentThread().join();
    } catch (InterruptedException e) {
      s.stop();
    }
  }
}
