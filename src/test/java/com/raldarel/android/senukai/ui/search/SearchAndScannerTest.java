/*
 * Drives the search screen and the barcode scanner under Robolectric against a ShopServer whose
 * URL is written into the app's preferences before each test. The search tests type into the input
 * view and follow the suggestions, then the submitted search's intent to the categories screen.
 * They also check the history shown for an empty query and the thread that the debounced input
 * action is dispatched on. The scanner tests grant the camera permission, register a back camera
 * with ShadowCamera and raise the preview surface's callbacks by hand. They then feed a CODE_128
 * frame built by picture into the camera's preview callback, and the result dialog or the screen's
 * error text shows which case was hit.
 */
package com.raldarel.android.senukai.ui.search;

import static com.raldarel.android.senukai.ui.categories.CatalogScreens.launch;
import static com.raldarel.android.senukai.ui.LegacyScreens.await;
import static com.raldarel.android.senukai.ui.categories.CatalogScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.ReleaseSenukaiApplication;
import com.raldarel.android.senukai.data.repository.BaseRepository;
import com.raldarel.android.senukai.ui.categories.CategoriesActivity;
import com.raldarel.android.senukai.ui.products.ProductActivity;
import com.raldarel.android.senukai.ui.scanner.ProductScannerActivity;
import com.raldarel.android.senukai.ui.scanner.ScannerFragment;
import com.raldarel.android.senukai.ui.scanner.ScannerResultDialog;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

import shopserver.ShopServer;

/** Search with suggestions and results, and the barcode scanner, against the stand-in shop. */
@RunWith(RobolectricTestRunner.class)
public class SearchAndScannerTest {

  /**
   * The product name that both the search suggestions and the known barcode must show.
   */
  private static final String DRILL = "Akumuliatorinis gręžtuvas Bosch GSR 12V";

  private ShopServer server;
  private ReleaseSenukaiApplication app;

  @Before
  public void setUp() {
    server = ShopServer.start(0);
    app = ApplicationProvider.getApplicationContext();
    // Points the app's requests at this test's server.
    app.prefs.setServerUrl(server.url());
    // The static field is reset so that no test starts with the value a previous test left in it.
    BaseRepository.database = null;
  }

  @After
  public void tearDown() {
    server.stop();
  }

  @Test
  public void typedQuerySuggestsProductsAndItsSubmitOpensTheResults() throws Exception {
    SearchActivity search = launch(SearchActivity.getIntent(app));
    View screen = search.getWindow().getDecorView();
    // The search toolbar must show a back arrow.
    assertTrue(search.getToolbar().getNavigationIcon() != null);
    search.inputView.setText("Bosch");
    await("the suggestions", () -> texts(screen).contains(DRILL));

    // Plays the keyboard's search key on the input.
    search.inputView.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    // peek leaves the intent queued, so getNextStartedActivity below can still take it.
    await("the results", () -> shadowOf(search).peekNextStartedActivity() != null);
    Intent results = shadowOf(search).getNextStartedActivity();
    assertEquals(CategoriesActivity.class.getName(), results.getComponent().getClassName());
    CategoriesActivity list = launch(results);
    View listed = list.getWindow().getDecorView();
    await("the found products", () -> texts(listed).contains(DRILL));
    // A product that does not match the query must be left out of the results.
    assertFalse(texts(listed).contains("Plaktukas Stanley 450 g"));

    // An empty query shows the history, with the submitted query first, instead of suggestions.
    search.inputView.setText("");
    await("the history", () -> !texts(screen).contains(DRILL) && texts(screen).contains("Bosch"));
  }

  @Test
  public void knownBarcodeShowsItsProductAndOpensIt() throws Exception {
    ProductScannerActivity scanner = startScanner();
    // A code the shop knows, mapped to the product named by DRILL.
    scan(scanner, "4059952512345");

    // The title length check stops the test from reading an empty title from a dialog that is
    // present but not yet filled.
    await("the result dialog", () -> resultDialog(scanner) != null
        && resultDialog(scanner).titleView.getText().length() > 0);
    ScannerResultDialog result = resultDialog(scanner);
    assertEquals(DRILL, result.titleView.getText().toString());
    result.viewProductButton.performClick();
    await("the product", () -> shadowOf(scanner).peekNextStartedActivity() != null);
    Intent product = shadowOf(scanner).getNextStartedActivity();
    assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
    // getLongExtra returns its default of 0 when the extra is missing, so 0 would mean no id was
    // passed.
    assertEquals(1001L, product.getLongExtra("extra.product.id", 0));
  }

  @Test
  public void unknownBarcodeShowsTheScannerError() throws Exception {
    ProductScannerActivity scanner = startScanner();
    // A code the shop has no product for; the screen must then show the error text and no result
    // dialog.
    scan(scanner, "4000000000006");

    await("the scanner's error", () ->
        texts(scanner.getWindow().getDecorView()).contains("Scanner: 4000000000006"));
    assertEquals(null, resultDialog(scanner));
  }

  @Test
  public void typedQueryIsSearchedOnTheMainThread() throws Exception {
    SearchActivity search = launch(SearchActivity.getIntent(app));
    // A copy-on-write list, because the subscriber may add from another thread while await reads
    // on the test thread.
    List<Thread> searched = new CopyOnWriteArrayList<>();
    // Records the thread of each search-input action that the presenter's dispatcher emits.
    search.getPresenter().dispatcher.toObservable()
        .filter(action -> "action.search.input".equals(action.getType()))
        .subscribe(action -> searched.add(Thread.currentThread()));
    search.inputView.setText("Bosch");
    // The typed text is searched only after a debounce, so the test waits for the first recorded
    // action.
    await("the debounced search", () -> !searched.isEmpty());
    // The first search-input action must be dispatched on the main looper's thread.
    assertEquals(Looper.getMainLooper().getThread(), searched.get(0));
  }

  @Test
  public void aCameraThatFailedToStartOpensOnTheNextResume() {
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    ActivityController<ProductScannerActivity> screen = Robolectric.buildActivity(
        ProductScannerActivity.class, ProductScannerActivity.getIntent(app)).setup();
    ScannerFragment fragment = screen.get().scannerFragment;
    // The surface is raised before the resumes, so the only thing missing for the first start is a
    // camera.
    surfaceComesUp(fragment);
    screen.pause().resume(); // no camera yet: this start fails
    addBackCamera();
    // The second pause and resume retry the start now that a camera is registered.
    screen.pause().resume();
    assertTrue(fragment.cameraSource != null && fragment.cameraSource.camera != null);
  }

  @Test
  public void flashBeforeTheCameraPermissionIsAnsweredDoesNotCrash() {
    ProductScannerActivity scanner = Robolectric.buildActivity(
        ProductScannerActivity.class, ProductScannerActivity.getIntent(app)).setup().get();
    // The permission is never granted in this test. It passes when the click reports true and
    // nothing throws.
    assertTrue(shadowOf(scanner).clickMenuItem(R.id.flash));
  }

  /**
   * The permission and the camera are set up before launch, so the scanner finds both when it
   * starts.
   */
  private ProductScannerActivity startScanner() throws Exception {
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    addBackCamera();
    return launch(ProductScannerActivity.getIntent(app));
  }

  /** The camera's preview surface comes up and shows a picture of the barcode. */
  private static void scan(ProductScannerActivity scanner, String code) throws Exception {
    ScannerFragment fragment = scanner.scannerFragment;
    surfaceComesUp(fragment);
    Camera camera = fragment.cameraSource.camera;
    // The frame is built with the preview size that the camera reports, so its bytes match the
    // dimensions the callback delivers.
    Camera.Size size = camera.getParameters().getPreviewSize();
    // Delivers the bytes as one preview frame, as if the camera had captured them.
    shadowOf(camera).invokePreviewCallback(picture(code, size.width, size.height));
  }

  private static void addBackCamera() {
    Camera.CameraInfo back = new Camera.CameraInfo();
    back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    // Registers the info as camera 0.
    ShadowCamera.addCameraInfo(0, back);
  }

  /** The preview's surface is created, as the window makes it. */
  private static void surfaceComesUp(ScannerFragment fragment) {
    // Robolectric's surface holder never creates a surface by itself, so each registered
    // callback's surfaceCreated is called by hand.
    ShadowSurfaceView.FakeSurfaceHolder holder =
        shadowOf(fragment.cameraSourcePreview.surfaceView).getFakeSurfaceHolder();
    for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
      callback.surfaceCreated(holder);
    }
  }

  /** An NV21 frame: the barcode drawn black on white in its luminance plane. */
  private static byte[] picture(String code, int width, int height) throws Exception {
    // The bars take the middle half of the height: the matrix is height/2 rows tall and is drawn
    // from row height/4. For a 640×480 preview that means rows 120 to 359.
    BitMatrix bars = new MultiFormatWriter().encode(code, BarcodeFormat.CODE_128, width, height / 2);
    // NV21 is a full-size luminance plane followed by interleaved chroma at a quarter size per
    // channel, so the frame is 1.5 bytes per pixel; 640×480 gives 460800 bytes.
    byte[] frame = new byte[width * height * 3 / 2];
    // A value of 128 leaves the chroma neutral; only the luminance plane is overwritten below.
    Arrays.fill(frame, (byte) 128);
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        // The y >= height/4 test comes first and short-circuits, so bars.get is never asked for a
        // negative row. Outside the band, or where the matrix bit is clear, the pixel is white.
        boolean black = y >= height / 4 && y < height / 4 + bars.getHeight() && bars.get(x, y - height / 4);
        // As an unsigned byte, 0 is black and 255 is white.
        frame[y * width + x] = (byte) (black ? 0 : 255);
      }
    }
    return frame;
  }

  /**
   * Returns the first ScannerResultDialog among the activity's fragments, or null when none is
   * attached.
   */
  private static ScannerResultDialog resultDialog(ProductScannerActivity scanner) {
    for (Fragment fragment : scanner.getSupportFragmentManager().getFragments()) {
      if (fragment instanceof ScannerResultDialog) {
        return (ScannerResultDialog) fragment;
      }
    }
    return null;
  }
}
