/*
 * Binds the fragment_about layout, rooted in a RelativeLayout, to nine child views: two
 * LinearLayouts, one ImageButton and six TextViews. inflate creates the tree from the resource and
 * passes it to bind. bind finds each view by ID in a fixed order and stops at the first absent one
 * with an exception that names it. Otherwise it hands all of them, with the root, to the private
 * constructor.
 */
package live.exrates.exrates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.exrates.exrates.R;

public final class FragmentAboutBinding implements ViewBinding {
  /**
   * getRoot returns this as a RelativeLayout rather than a plain View, so callers can use
   * RelativeLayout methods without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout aboutLayout;

  @NonNull
  public final TextView desktopVersion;

  @NonNull
  public final TextView email;

  @NonNull
  public final LinearLayout layoutHeader;

  /**
   * Stored as ImageButton; if menu_drawer is declared as an unrelated view type, the assignment in
   * bind fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ImageButton menuDrawer;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView textAssets;

  @NonNull
  public final TextView version;

  @NonNull
  public final TextView website;

  /**
   * Private and reached only from bind, so every argument has passed its null check by the time it
   * arrives here.
   */
  private FragmentAboutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout aboutLayout, @NonNull TextView desktopVersion, @NonNull TextView email,
      @NonNull LinearLayout layoutHeader, @NonNull ImageButton menuDrawer, @NonNull TextView phone,
      @NonNull TextView textAssets, @NonNull TextView version, @NonNull TextView website) {
    this.rootView = rootView;
    this.aboutLayout = aboutLayout;
    this.desktopVersion = desktopVersion;
    this.email = email;
    this.layoutHeader = layoutHeader;
    this.menuDrawer = menuDrawer;
    this.phone = phone;
    this.textAssets = textAssets;
    this.version = version;
    this.website = website;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed for attaching in every case; a given parent only supplies layout parameters
    // for the root.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labelled block with id holding the failing ID; the lookup
    // order therefore decides which name is reported when several views are absent.
    missingId: {
      id = R.id.about_layout;
      LinearLayout aboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutLayout == null) {
        break missingId;
      }

      id = R.id.desktop_version;
      TextView desktopVersion = ViewBindings.findChildViewById(rootView, id);
      if (desktopVersion == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.menu_drawer;
      ImageButton menuDrawer = ViewBindings.findChildViewById(rootView, id);
      if (menuDrawer == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.text_assets;
      TextView textAssets = ViewBindings.findChildViewById(rootView, id);
      if (textAssets == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.website;
      TextView website = ViewBindings.findChildViewById(rootView, id);
      if (website == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all nine views are found, so a root of another
      // type fails here with ClassCastException.
      return new FragmentAboutBinding((RelativeLayout) rootView, aboutLayout, desktopVersion, email,
          layoutHeader, menuDrawer, phone, textAssets, version, website);
    }
    // getResourceName turns the numeric ID back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
