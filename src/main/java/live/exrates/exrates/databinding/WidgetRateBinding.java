/*
 * Holds typed references to the views of R.layout.widget_rate, so callers reach them as fields
 * after one round of lookups. The inflate overloads inflate that layout and hand its root to bind.
 * bind takes the root itself as appwidget and searches below it for each other id in a fixed
 * order. The private constructor only stores what bind found, so a binding exists only when every
 * required view was present. A missing id ends bind with a NullPointerException that names the
 * first absent entry.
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
 * Instances come only from bind. The root view ends up referenced twice, as rootView and as
 * appwidget.
 */
public final class WidgetRateBinding implements ViewBinding {
    /**
     * Same object as appwidget once bind has run. It is returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Not searched for: bind assigns the root view itself here, because findChildViewById looks
     * only below the root and could never return it.
     */
    @NonNull
    public final LinearLayout appwidget;

    @NonNull
    public final LinearLayout bottomTime;

    @NonNull
    public final TextView datetime;

    /**
     * An ImageView bound to R.id.image_reload. It is a different view from reload, which is a
     * RelativeLayout with its own id.
     */
    @NonNull
    public final ImageView imageReload;

    /**
     * Bound to R.id.main_name1. The other mainName fields map to main_name2_1 through
     * main_name3_3, with underscores dropped and digits joined, so mainName32 comes from
     * main_name3_2.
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
     * Bound to R.id.name1. name21 through name33 follow name2_1 through name3_3 in the same way.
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

    @NonNull
    public final ProgressBar progressReload;

    /**
     * Must be a RelativeLayout. A view of another class carrying R.id.reload makes bind throw
     * ClassCastException.
     */
    @NonNull
    public final RelativeLayout reload;

    @NonNull
    public final LinearLayout row1;

    @NonNull
    public final LinearLayout row2;

    @NonNull
    public final LinearLayout row3;

    @NonNull
    public final LinearLayout rowLoader;

    @NonNull
    public final TextView titleWidget;

    /**
     * Bound to R.id.value1. value21 through value33 follow value2_1 through value3_3, and this
     * binding has no _full counterparts.
     */
    @NonNull
    public final TextView value1;

    @NonNull
    public final TextView value21;

    @NonNull
    public final TextView value22;

    @NonNull
    public final TextView value31;

    @NonNull
    public final TextView value32;

    @NonNull
    public final TextView value33;

    /**
     * Stores references and nothing else. It relies on bind having already confirmed each argument
     * was found.
     */
    private WidgetRateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout appwidget,
            @NonNull LinearLayout bottomTime, @NonNull TextView datetime, @NonNull ImageView imageReload,
            @NonNull TextView mainName1, @NonNull TextView mainName21, @NonNull TextView mainName22,
            @NonNull TextView mainName31, @NonNull TextView mainName32, @NonNull TextView mainName33,
            @NonNull TextView name1, @NonNull TextView name21, @NonNull TextView name22,
            @NonNull TextView name31, @NonNull TextView name32, @NonNull TextView name33,
            @NonNull ProgressBar progressReload, @NonNull RelativeLayout reload, @NonNull LinearLayout row1,
            @NonNull LinearLayout row2, @NonNull LinearLayout row3, @NonNull LinearLayout rowLoader,
            @NonNull TextView titleWidget, @NonNull TextView value1, @NonNull TextView value21,
            @NonNull TextView value22, @NonNull TextView value31, @NonNull TextView value32,
            @NonNull TextView value33) {
        this.rootView = rootView;
        this.appwidget = appwidget;
        this.bottomTime = bottomTime;
        this.datetime = datetime;
        this.imageReload = imageReload;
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
        this.reload = reload;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.rowLoader = rowLoader;
        this.titleWidget = titleWidget;
        this.value1 = value1;
        this.value21 = value21;
        this.value22 = value22;
        this.value31 = value31;
        this.value32 = value32;
        this.value33 = value33;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetRateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that root remains the inflated layout; an attaching inflate
        // returns the parent instead. Passing parent still yields layout params that match it.
        View root = inflater.inflate(R.layout.widget_rate, parent, false);
        // attachToParent true requires a non-null parent. With null, the addView call fails with a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetRateBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is not found.
        int id;
        missingId: {
            // This cast runs before any lookup. A root of another class throws ClassCastException
            // here, before any id is checked, so no missing-view message is produced for it.
            LinearLayout appwidget = (LinearLayout) rootView;
            id = R.id.bottom_time;
            // findChildViewById returns null when no descendant has the id. Its result is cast to
            // the variable's type, so a matching id on the wrong kind of view throws
            // ClassCastException.
            LinearLayout bottomTime = ViewBindings.findChildViewById(rootView, id);
            if (bottomTime == null) {
                break missingId;
            }

            id = R.id.datetime;
            TextView datetime = ViewBindings.findChildViewById(rootView, id);
            if (datetime == null) {
                break missingId;
            }

            id = R.id.image_reload;
            ImageView imageReload = ViewBindings.findChildViewById(rootView, id);
            if (imageReload == null) {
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

            // Order matters for reporting. If reload and row_1 were both missing, the message
            // would name reload, since it is checked first.
            id = R.id.reload;
            RelativeLayout reload = ViewBindings.findChildViewById(rootView, id);
            if (reload == null) {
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

            id = R.id.value2_1;
            TextView value21 = ViewBindings.findChildViewById(rootView, id);
            if (value21 == null) {
                break missingId;
            }

            id = R.id.value2_2;
            TextView value22 = ViewBindings.findChildViewById(rootView, id);
            if (value22 == null) {
                break missingId;
            }

            id = R.id.value3_1;
            TextView value31 = ViewBindings.findChildViewById(rootView, id);
            if (value31 == null) {
                break missingId;
            }

            id = R.id.value3_2;
            TextView value32 = ViewBindings.findChildViewById(rootView, id);
            if (value32 == null) {
                break missingId;
            }

            id = R.id.value3_3;
            TextView value33 = ViewBindings.findChildViewById(rootView, id);
            if (value33 == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. rootView goes in twice: once as the
            // private root and once as appwidget.
            return new WidgetRateBinding((LinearLayout) rootView, appwidget, bottomTime, datetime, imageReload,
                    mainName1, mainName21, mainName22, mainName31, mainName32, mainName33, name1, name21, name22,
                    name31, name32, name33, progressReload, reload, row1, row2, row3, rowLoader, titleWidget,
                    value1, value21, value22, value31, value32, value33);
        }
        // getResourceName gives the full package:type/entry name. A missing R.id.reload is
        // therefore reported by a name ending in id/reload.
        String missingId = rootView.getResources().getResourceName(id);
        // The first missing view aborts bind. No binding with null fields is ever built.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
