/*
 * Wraps an inflated cell_att_furniture_arrow layout and holds its LinearLayout root plus seven
 * TextViews found by id. inflate builds the view tree and hands its root to bind. bind looks each
 * id up in a fixed order and either returns a fully populated binding or throws, naming the first
 * id it could not find. The constructor only stores references, so no lookups or checks happen
 * there.
 */
package app.binding;

public final class FurnitureArrowBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvAttFurnitureArrow1;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvAttFurnitureArrow2;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvAttFurnitureArrow3;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvAttFurnitureArrow4;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvAttFurnitureArrowEnd;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvAttFurnitureArrowStart;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvCellAttFurnitureArrowTitle;

  /**
   * Only assigns the references. A direct caller skips the lookups and null checks that bind
   * performs.
   */
  public FurnitureArrowBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull android.widget.TextView tvAttFurnitureArrow1,
      @androidx.annotation.NonNull android.widget.TextView tvAttFurnitureArrow2,
      @androidx.annotation.NonNull android.widget.TextView tvAttFurnitureArrow3,
      @androidx.annotation.NonNull android.widget.TextView tvAttFurnitureArrow4,
      @androidx.annotation.NonNull android.widget.TextView tvAttFurnitureArrowEnd,
      @androidx.annotation.NonNull android.widget.TextView tvAttFurnitureArrowStart,
      @androidx.annotation.NonNull android.widget.TextView tvCellAttFurnitureArrowTitle) {
    this.rootView = rootView;
    this.tvAttFurnitureArrow1 = tvAttFurnitureArrow1;
    this.tvAttFurnitureArrow2 = tvAttFurnitureArrow2;
    this.tvAttFurnitureArrow3 = tvAttFurnitureArrow3;
    this.tvAttFurnitureArrow4 = tvAttFurnitureArrow4;
    this.tvAttFurnitureArrowEnd = tvAttFurnitureArrowEnd;
    this.tvAttFurnitureArrowStart = tvAttFurnitureArrowStart;
    this.tvCellAttFurnitureArrowTitle = tvCellAttFurnitureArrowTitle;
  }

  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRootView() {
    // Returns the same object as getRoot, typed as LinearLayout.
    return rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public android.view.View getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FurnitureArrowBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to be resolved against, and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FurnitureArrowBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of the parent, which
    // is what bind needs, so attaching is done by hand. With attachToParent true, parent must not
    // be null or addView throws NullPointerException.
    android.view.View root = inflater.inflate(com.minovo.android.R.layout.cell_att_furniture_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FurnitureArrowBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the single error path below. id is
    // reassigned before every lookup, so after a break it holds the id that was missing.
    missingId: {
      id = com.minovo.android.R.id.tvAttFurnitureArrow1;
      // findChildViewById searches below rootView for the id and returns null when no view has it.
      android.widget.TextView tvAttFurnitureArrow1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvAttFurnitureArrow1 == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.tvAttFurnitureArrow2;
      android.widget.TextView tvAttFurnitureArrow2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvAttFurnitureArrow2 == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.tvAttFurnitureArrow3;
      android.widget.TextView tvAttFurnitureArrow3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvAttFurnitureArrow3 == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.tvAttFurnitureArrow4;
      android.widget.TextView tvAttFurnitureArrow4 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvAttFurnitureArrow4 == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.tvAttFurnitureArrowEnd;
      android.widget.TextView tvAttFurnitureArrowEnd = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvAttFurnitureArrowEnd == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.tvAttFurnitureArrowStart;
      android.widget.TextView tvAttFurnitureArrowStart = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvAttFurnitureArrowStart == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.tvCellAttFurnitureArrowTitle;
      android.widget.TextView tvCellAttFurnitureArrowTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCellAttFurnitureArrowTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new FurnitureArrowBinding((android.widget.LinearLayout) rootView, tvAttFurnitureArrow1,
          tvAttFurnitureArrow2, tvAttFurnitureArrow3, tvAttFurnitureArrow4, tvAttFurnitureArrowEnd,
          tvAttFurnitureArrowStart, tvCellAttFurnitureArrowTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // says which view is absent. Only the first missing id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
