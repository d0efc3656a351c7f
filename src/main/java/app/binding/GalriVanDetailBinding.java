/*
 * Locates a top button, a RecyclerView and an included title layout inside a galrivan_detail tree
 * and keeps them as final fields. inflate creates the tree and passes its root to bind, which
 * checks each id in turn and throws on the first one that is absent. The included layout gets its
 * own GalrivanDetailBinding2, built from the include's view after the two direct views have been
 * found.
 */
package app.binding;

import android.view.View;

/**
 * Binds R.layout.galrivan_detail: a top button, a RecyclerView and an included title layout
 * that has its own binding.
 */
public final class GalriVanDetailBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.ImageView btnCommonTop;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerGalrivanDetail;

  @androidx.annotation.NonNull
  public final GalrivanDetailBinding2 title;

  /**
   * Stores the references without any lookup; bind is the path that checks them.
   */
  public GalriVanDetailBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.ImageView btnCommonTop,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView recyclerGalrivanDetail,
      @androidx.annotation.NonNull GalrivanDetailBinding2 title) {
    this.rootView = rootView;
    this.btnCommonTop = btnCommonTop;
    this.recyclerGalrivanDetail = recyclerGalrivanDetail;
    this.title = title;
  }

  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public android.view.View getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static GalriVanDetailBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static GalriVanDetailBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the layout's root rather than parent is returned and passed to bind.
    // attachToParent true with a null parent throws NullPointerException at addView.
    android.view.View root = inflater.inflate(com.minovo.android.R.layout.galrivan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static GalriVanDetailBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    int id;
    // id is set before each lookup, so the error path below reports whichever view was missing
    // first.
    missingId: {
      id = com.minovo.android.R.id.btn_common_top;
      android.widget.ImageView btnCommonTop = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnCommonTop == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.recycler_galrivan_detail;
      androidx.recyclerview.widget.RecyclerView recyclerGalrivanDetail = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerGalrivanDetail == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.title;
      // The include is found as a plain View by its include id. GalrivanDetailBinding2.bind
      // then resolves the included layout's children from that view.
      View title = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Runs only after the include view has been found. Any failure inside it comes from
      // GalrivanDetailBinding2.bind, not from this method's null checks.
      GalrivanDetailBinding2 binding_title = GalrivanDetailBinding2.bind(title);

      // The cast requires the layout root to be a ConstraintLayout.
      return new GalriVanDetailBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          btnCommonTop, recyclerGalrivanDetail, binding_title);
    }
    // Converts the missing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
