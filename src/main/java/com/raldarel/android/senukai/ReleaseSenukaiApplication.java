package com.raldarel.android.senukai;

import ch.a_2;

import com.appsflyer.AppsFlyerLib;
import com.raldarel.android.senukai.ui.SenukaiApplication;

import java.util.List;

public class ReleaseSenukaiApplication extends SenukaiApplication {

  public ReleaseAppsFlyerConversionListener conversionListener;

  /**
   * Created on the first call and kept in the public field, so a listener assigned there
   * beforehand is used instead.
   */
  private ReleaseAppsFlyerConversionListener getConversionListener() {
    if (conversionListener == null) {
      conversionListener = new ReleaseAppsFlyerConversionListener(getApplicationContext());
    }
    return conversionListener;
  }

  private void setUpAF() {
    AppsFlyerLib.getInstance()
        .init("YOUR_APPSFLYER_DEV_KEY", getConversionListener(), getApplicationContext());
    AppsFlyerLib.getInstance().startTracking(this);
  }

  @Override public void onCreate() {
    super.onCreate();
    // Plant the release logging tree
    ReleaseTree tree = new ReleaseTree();
    if (tree == a_2.c) {
      throw new IllegalArgumentException("Cannot plant Timber into itself.");
    }
    List<a_2.b_2> forest = a_2.a;
    // Appending and rebuilding the a_2.b array under the list's lock keeps that array equal to the
    // list's contents.
    synchronized (forest) {
      forest.add(tree);
      a_2.b = forest.toArray(new a_2.b_2[forest.size()]);
    }
    setUpAF();
  }
}
