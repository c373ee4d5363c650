/*
 * Wraps an inflated R.layout.row_widget tree in one object that holds a typed reference to each
 * required view, so callers reach views through fields instead of repeating id lookups. Both
 * inflate overloads inflate the layout and pass its root to bind. bind searches below that root
 * for every id in a fixed order and hands the results to the private constructor, which only
 * stores them. If any id is absent, bind throws before an instance exists, so a constructed
 * binding never holds a null view. The root must be a LinearLayout, because bind casts it to that
 * type and getRoot returns it as one.
 */
package live.exrates.exrates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.exrates.exrates.R;

/**
 * Instances come only from bind, because the constructor is private. All fields are final, so a
 * binding stays tied to the one view tree it was made from for its whole life.
 */
public final class RowWidgetBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and exposed through getRoot. It is the same view that
     * bind received, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout bottomTime;

    @NonNull
    public final TextView datetime;

    @NonNull
    public final ImageView editBtn;

    @NonNull
    public final LinearLayout layoutTitle;

    /**
     * Bound to R.id.main_name1. Field names drop each underscore in the id and join the digits, so
     * main_name2_1 becomes mainName21 and main_name3_3 becomes mainName33 below.
     */
    @NonNull
    public final TextView mainName1;

    @NonNull
    public final TextView mainName21;

    @NonNull
    public final TextView mainName22;

    @NonNull
    public final TextView mainName31;

    @NonNull
    public final TextView mainName32;

    @NonNull
    public final TextView mainName33;

    /**
     * Bound to R.id.name1. name21 through name33 map to name2_1 through name3_3, following the
     * same rule as the mainName fields.
     */
    @NonNull
    public final TextView name1;

    @NonNull
    public final TextView name21;

    @NonNull
    public final TextView name22;

    @NonNull
    public final TextView name31;

    @NonNull
    public final TextView name32;

    @NonNull
    public final TextView name33;

    /**
     * Must be a ProgressBar. A view of another class carrying R.id.progress_reload makes the typed
     * lookup in bind throw ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final ProgressBar progressReload;

    @NonNull
    public final ImageView reloadImg;

    @NonNull
    public final LinearLayout row1;

    @NonNull
    public final LinearLayout row2;

    @NonNull
    public final LinearLayout row3;

    @NonNull
    public final LinearLayout rowLoader;

    /**
     * Bound to R.id.rows_preview. The id is rows_preview, plural, unlike row_1 to row_3 and
     * row_loader.
     */
    @NonNull
    public final LinearLayout rowsPreview;

    @NonNull
    public final TextView titleWidget;

    @NonNull
    public final TextView value1;

    /**
     * Bound to R.id.value1_full. Each value field has a Full partner whose id adds _full to the
     * value's id, so value32Full comes from value3_2_full.
     */
    @NonNull
    public final TextView value1Full;

    @NonNull
    public final TextView value21;

    @NonNull
    public final TextView value21Full;

    @NonNull
    public final TextView value22;

    @NonNull
    public final TextView value22Full;

    @NonNull
    public final TextView value31;

    @NonNull
    public final TextView value31Full;

    @NonNull
    public final TextView value32;

    @NonNull
    public final TextView value32Full;

    @NonNull
    public final TextView value33;

    @NonNull
    public final TextView value33Full;

    /**
     * A RelativeLayout found below the root by R.id.widget. It is a separate view from the root
     * itself, which is a LinearLayout.
     */
    @NonNull
    public final RelativeLayout widget;

    /**
     * Stores references and nothing else, with no lookups or null checks of its own. It relies on
     * bind having already confirmed that every argument was found.
     */
    private RowWidgetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomTime,
            @NonNull TextView datetime, @NonNull ImageView editBtn, @NonNull LinearLayout layoutTitle,
            @NonNull TextView mainName1, @NonNull TextView mainName21, @NonNull TextView mainName22,
            @NonNull TextView mainName31, @NonNull TextView mainName32, @NonNull TextView mainName33,
            @NonNull TextView name1, @NonNull TextView name21, @NonNull TextView name22,
            @NonNull TextView name31, @NonNull TextView name32, @NonNull TextView name33,
            @NonNull ProgressBar progressReload, @NonNull ImageView reloadImg, @NonNull LinearLayout row1,
            @NonNull LinearLayout row2, @NonNull LinearLayout row3, @NonNull LinearLayout rowLoader,
            @NonNull LinearLayout rowsPreview, @NonNull TextView titleWidget, @NonNull TextView value1,
            @NonNull TextView value1Full, @NonNull TextView value21, @NonNull TextView value21Full,
            @NonNull TextView value22, @NonNull TextView value22Full, @NonNull TextView value31,
            @NonNull TextView value31Full, @NonNull TextView value32, @NonNull TextView value32Full,
            @NonNull TextView value33, @NonNull TextView value33Full, @NonNull RelativeLayout widget) {
        this.rootView = rootView;
        this.bottomTime = bottomTime;
        this.datetime = datetime;
        this.editBtn = editBtn;
        this.layoutTitle = layoutTitle;
        this.mainName1 = mainName1;
        this.mainName21 = mainName21;
        this.mainName22 = mainName22;
        this.mainName31 = mainName31;
        this.mainName32 = mainName32;
        this.mainName33 = mainName33;
        this.name1 = name1;
        this.name21 = name21;
        this.name22 = name22;
        this.name31 = name31;
        this.name32 = name32;
        this.name33 = name33;
        this.progressReload = progressReload;
        this.reloadImg = reloadImg;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.rowLoader = rowLoader;
        this.rowsPreview = rowsPreview;
        this.titleWidget = titleWidget;
        this.value1 = value1;
        this.value1Full = value1Full;
        this.value21 = value21;
        this.value21Full = value21Full;
        this.value22 = value22;
        this.value22Full = value22Full;
        this.value31 = value31;
        this.value31Full = value31Full;
        this.value32 = value32;
        this.value32Full = value32Full;
        this.value33 = value33;
        this.value33Full = value33Full;
        this.widget = widget;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attachToParent is true. Passing
        // parent still lets the inflater build layout params suited to it. Attaching by hand
        // afterwards keeps root pointing at the inflated layout, whereas an attaching inflate
        // returns the parent instead.
        View root = inflater.inflate(R.layout.row_widget, parent, false);
        // attachToParent true requires a non-null parent. With null, the addView call fails with a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind does not depend on whether root was attached, because every lookup searches only
        // below root.
        return bind(root);
    }

    @NonNull
    public static RowWidgetBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is not found.
        int id;
        // The return at the end of this block is the only successful exit. Every break skips it
        // and falls through to the throw.
        missingId: {
            id = R.id.bottom_time;
            // findChildViewById searches the descendants of rootView, never rootView itself, and
            // returns null when nothing matches. Its result is cast to the variable's type, so a
            // matching id on the wrong kind of view throws ClassCastException.
            LinearLayout bottomTime = ViewBindings.findChildViewById(rootView, id);
            if (bottomTime == null) {
                break missingId;
            }

            // Lookups stop at the first miss. If datetime and edit_btn were both absent, only
            // datetime would be reported, because it is checked first.
            id = R.id.datetime;
            TextView datetime = ViewBindings.findChildViewById(rootView, id);
            if (datetime == null) {
                break missingId;
            }

            id = R.id.edit_btn;
            ImageView editBtn = ViewBindings.findChildViewById(rootView, id);
            if (editBtn == null) {
                break missingId;
            }

            id = R.id.layout_title;
            LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.main_name1;
            TextView mainName1 = ViewBindings.findChildViewById(rootView, id);
            if (mainName1 == null) {
                break missingId;
            }

            id = R.id.main_name2_1;
            TextView mainName21 = ViewBindings.findChildViewById(rootView, id);
            if (mainName21 == null) {
                break missingId;
            }

            id = R.id.main_name2_2;
            TextView mainName22 = ViewBindings.findChildViewById(rootView, id);
            if (mainName22 == null) {
                break missingId;
            }

            id = R.id.main_name3_1;
            TextView mainName31 = ViewBindings.findChildViewById(rootView, id);
            if (mainName31 == null) {
                break missingId;
            }

            id = R.id.main_name3_2;
            TextView mainName32 = ViewBindings.findChildViewById(rootView, id);
            if (mainName32 == null) {
                break missingId;
            }

            id = R.id.main_name3_3;
            TextView mainName33 = ViewBindings.findChildViewById(rootView, id);
            if (mainName33 == null) {
                break missingId;
            }

            id = R.id.name1;
            TextView name1 = ViewBindings.findChildViewById(rootView, id);
            if (name1 == null) {
                break missingId;
            }

            id = R.id.name2_1;
            TextView name21 = ViewBindings.findChildViewById(rootView, id);
            if (name21 == null) {
                break missingId;
            }

            id = R.id.name2_2;
            TextView name22 = ViewBindings.findChildViewById(rootView, id);
            if (name22 == null) {
                break missingId;
            }

            id = R.id.name3_1;
            TextView name31 = ViewBindings.findChildViewById(rootView, id);
            if (name31 == null) {
                break missingId;
            }

            id = R.id.name3_2;
            TextView name32 = ViewBindings.findChildViewById(rootView, id);
            if (name32 == null) {
                break missingId;
            }

            id = R.id.name3_3;
            TextView name33 = ViewBindings.findChildViewById(rootView, id);
            if (name33 == null) {
                break missingId;
            }

            id = R.id.progress_reload;
            ProgressBar progressReload = ViewBindings.findChildViewById(rootView, id);
            if (progressReload == null) {
                break missingId;
            }

            id = R.id.reload_img;
            ImageView reloadImg = ViewBindings.findChildViewById(rootView, id);
            if (reloadImg == null) {
                break missingId;
            }

            id = R.id.row_1;
            LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
            if (row1 == null) {
                break missingId;
            }

            id = R.id.row_2;
            LinearLayout row2 = ViewBindings.findChildViewById(rootView, id);
            if (row2 == null) {
                break missingId;
            }

            id = R.id.row_3;
            LinearLayout row3 = ViewBindings.findChildViewById(rootView, id);
            if (row3 == null) {
                break missingId;
            }

            id = R.id.row_loader;
            LinearLayout rowLoader = ViewBindings.findChildViewById(rootView, id);
            if (rowLoader == null) {
                break missingId;
            }

            // rows_preview is checked after row_loader and before title_widget. Reordering these
            // blocks changes which id is named when several are missing.
            id = R.id.rows_preview;
            LinearLayout rowsPreview = ViewBindings.findChildViewById(rootView, id);
            if (rowsPreview == null) {
                break missingId;
            }

            id = R.id.title_widget;
            TextView titleWidget = ViewBindings.findChildViewById(rootView, id);
            if (titleWidget == null) {
                break missingId;
            }

            id = R.id.value1;
            TextView value1 = ViewBindings.findChildViewById(rootView, id);
            if (value1 == null) {
                break missingId;
            }

            id = R.id.value1_full;
            TextView value1Full = ViewBindings.findChildViewById(rootView, id);
            if (value1Full == null) {
                break missingId;
            }

            id = R.id.value2_1;
            TextView value21 = ViewBindings.findChildViewById(rootView, id);
            if (value21 == null) {
                break missingId;
            }

            id = R.id.value2_1_full;
            TextView value21Full = ViewBindings.findChildViewById(rootView, id);
            if (value21Full == null) {
                break missingId;
            }

            id = R.id.value2_2;
            TextView value22 = ViewBindings.findChildViewById(rootView, id);
            if (value22 == null) {
                break missingId;
            }

            id = R.id.value2_2_full;
            TextView value22Full = ViewBindings.findChildViewById(rootView, id);
            if (value22Full == null) {
                break missingId;
            }

            id = R.id.value3_1;
            TextView value31 = ViewBindings.findChildViewById(rootView, id);
            if (value31 == null) {
                break missingId;
            }

            id = R.id.value3_1_full;
            TextView value31Full = ViewBindings.findChildViewById(rootView, id);
            if (value31Full == null) {
                break missingId;
            }

            id = R.id.value3_2;
            TextView value32 = ViewBindings.findChildViewById(rootView, id);
            if (value32 == null) {
                break missingId;
            }

            id = R.id.value3_2_full;
            TextView value32Full = ViewBindings.findChildViewById(rootView, id);
            if (value32Full == null) {
                break missingId;
            }

            id = R.id.value3_3;
            TextView value33 = ViewBindings.findChildViewById(rootView, id);
            if (value33 == null) {
                break missingId;
            }

            id = R.id.value3_3_full;
            TextView value33Full = ViewBindings.findChildViewById(rootView, id);
            if (value33Full == null) {
                break missingId;
            }

            id = R.id.widget;
            RelativeLayout widget = ViewBindings.findChildViewById(rootView, id);
            if (widget == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast of rootView throws
            // ClassCastException if the layout's root is not a LinearLayout.
            return new RowWidgetBinding((LinearLayout) rootView, bottomTime, datetime, editBtn, layoutTitle,
                    mainName1, mainName21, mainName22, mainName31, mainName32, mainName33, name1, name21, name22,
                    name31, name32, name33, progressReload, reloadImg, row1, row2, row3, rowLoader, rowsPreview,
                    titleWidget, value1, value1Full, value21, value21Full, value22, value22Full, value31,
                    value31Full, value32, value32Full, value33, value33Full, widget);
        }
        // getResourceName turns the int id into its full package:type/entry name. A missing
        // R.id.datetime is therefore reported by a name ending in id/datetime, not as a raw
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding is returned: the first missing view ends bind with this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
