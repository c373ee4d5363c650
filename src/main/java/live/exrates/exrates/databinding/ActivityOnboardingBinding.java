/*
 * Binds the onboarding layout: a ViewPager, a page indicator, a next button, a skip text view and
 * a bottom container, plus the root itself as rlCreateAccount. bind looks up each child by id in
 * field order and throws on the first one that is absent. The inflate overloads only build the
 * tree and delegate to bind.
 */
package live.exrates.exrates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

import live.exrates.exrates.R;

/**
 * A view binding for {@link live.exrates.exrates.R.layout layout/activity_onboarding.xml}
 */
public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomNavigation;

  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  /**
   * Same object as rootView, because bind assigns the cast root here instead of looking up a child
   * with its own id.
   */
  @NonNull
  public final RelativeLayout rlCreateAccount;

  @NonNull
  public final AppCompatTextView textSkip;

  @NonNull
  public final ViewPager viewPager;

  private ActivityOnboardingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomNavigation, @NonNull Button btnNextStep,
      @NonNull PageIndicatorView pageIndicatorView, @NonNull RelativeLayout rlCreateAccount,
      @NonNull AppCompatTextView textSkip, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.btnNextStep = btnNextStep;
    this.pageIndicatorView = pageIndicatorView;
    this.rlCreateAccount = rlCreateAccount;
    this.textSkip = textSkip;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, and attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set, to be reported below.
    int id;
    missingId: {
      id = R.id.bottom_navigation;
      RelativeLayout bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.btn_next_step;
      Button btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      // PageIndicatorView comes from a third-party library; if the view at this id is another
      // class, the typed assignment throws ClassCastException.
      id = R.id.pageIndicatorView;
      PageIndicatorView pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      // This cast sits between the lookups. If pageIndicatorView is missing, the missing-view
      // error is thrown first. Once the first three children are found, a root that is not a
      // RelativeLayout throws ClassCastException before text_skip is checked.
      RelativeLayout rlCreateAccount = (RelativeLayout) rootView;

      id = R.id.text_skip;
      AppCompatTextView textSkip = ViewBindings.findChildViewById(rootView, id);
      if (textSkip == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView reaches the constructor twice, as the root and as rlCreateAccount, so getRoot()
      // and rlCreateAccount are the same reference.
      return new ActivityOnboardingBinding((RelativeLayout) rootView, bottomNavigation, btnNextStep,
          pageIndicatorView, rlCreateAccount, textSkip, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
