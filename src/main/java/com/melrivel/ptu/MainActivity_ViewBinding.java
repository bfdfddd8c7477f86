/*
 * Binds MainActivity's layout to its fields and its click handler. The constructor looks up the
 * top bar and banner container by id and stores them in the activity, then finds the nine tile
 * views and gives each a debouncing listener that forwards to MainActivity.onClick, which tells
 * the tiles apart by view id. The tile views are kept in fields so unbind can remove those
 * listeners and drop every reference, and unbind works only once per instance.
 */
package com.melrivel.ptu;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MainActivity target;

  private View func1View;
  private View func2View;
  private View func3View;
  private View func4View;
  private View func5View;
  private View func6View;
  private View func7View;
  private View func8View;
  private View cameraView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // missing or the view has the wrong type.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.func1, "method 'onClick'");
    func1View = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a double
    // tap triggers onClick and its ad flow only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.func2, "method 'onClick'");
    func2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.func3, "method 'onClick'");
    func3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.func4, "method 'onClick'");
    func4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.func5, "method 'onClick'");
    func5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.func6, "method 'onClick'");
    func6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.func7, "method 'onClick'");
    func7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.func8, "method 'onClick'");
    func8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The camera button uses the same pattern as the tiles, and all nine listeners call the same
    // onClick.
    view = Utils.findRequiredView(source, R.id.camera, "method 'onClick'");
    cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call fails here rather than dereferencing the tile fields, which the first call
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.bannerView = null;

    // Each listener is removed before its field is cleared, so the views no longer reach the
    // activity through the anonymous listener classes.
    func1View.setOnClickListener(null);
    func1View = null;
    func2View.setOnClickListener(null);
    func2View = null;
    func3View.setOnClickListener(null);
    func3View = null;
    func4View.setOnClickListener(null);
    func4View = null;
    func5View.setOnClickListener(null);
    func5View = null;
    func6View.setOnClickListener(null);
    func6View = null;
    func7View.setOnClickListener(null);
    func7View = null;
    func8View.setOnClickListener(null);
    func8View = null;
    cameraView.setOnClickListener(null);
    cameraView = null;
  }
}
