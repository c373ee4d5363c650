/*
 * Gives typed access to the calculator panel layout: buttons with ids calc_0 through calc_9, a
 * comma button, backspace and done image buttons, a table container, an assets container and a
 * CoordinatorLayout, all under a RelativeLayout root. inflate inflates the panel, optionally
 * attaches it and passes the root to bind. bind performs sixteen lookups by id in a fixed order
 * and throws on the first one missing; it also fills navCalculator from the root itself, so that
 * field and getRoot return the same view. The private constructor receives the finished set of
 * views only after all lookups have succeeded.
 */
package live.exrates.exrates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.exrates.exrates.R;

public final class NavCalculatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button calc0;

  @NonNull
  public final Button calc1;

  @NonNull
  public final Button calc2;

  @NonNull
  public final Button calc3;

  @NonNull
  public final Button calc4;

  @NonNull
  public final Button calc5;

  @NonNull
  public final Button calc6;

  @NonNull
  public final Button calc7;

  @NonNull
  public final Button calc8;

  @NonNull
  public final Button calc9;

  @NonNull
  public final ImageButton calcBackspace;

  @NonNull
  public final Button calcComma;

  @NonNull
  public final ImageButton calcDone;

  @NonNull
  public final TableLayout calculateTable;

  @NonNull
  public final RelativeLayout calculatorAssets;

  @NonNull
  public final RelativeLayout navCalculator;

  @NonNull
  public final CoordinatorLayout settingsConfirmTrade;

  /**
   * Private and called only from bind, where every argument has been checked for null;
   * navCalculator and rootView arrive as the same object.
   */
  private NavCalculatorBinding(@NonNull RelativeLayout rootView, @NonNull Button calc0,
      @NonNull Button calc1, @NonNull Button calc2, @NonNull Button calc3, @NonNull Button calc4,
      @NonNull Button calc5, @NonNull Button calc6, @NonNull Button calc7, @NonNull Button calc8,
      @NonNull Button calc9, @NonNull ImageButton calcBackspace, @NonNull Button calcComma,
      @NonNull ImageButton calcDone, @NonNull TableLayout calculateTable,
      @NonNull RelativeLayout calculatorAssets, @NonNull RelativeLayout navCalculator,
      @NonNull CoordinatorLayout settingsConfirmTrade) {
    this.rootView = rootView;
    this.calc0 = calc0;
    this.calc1 = calc1;
    this.calc2 = calc2;
    this.calc3 = calc3;
    this.calc4 = calc4;
    this.calc5 = calc5;
    this.calc6 = calc6;
    this.calc7 = calc7;
    this.calc8 = calc8;
    this.calc9 = calc9;
    this.calcBackspace = calcBackspace;
    this.calcComma = calcComma;
    this.calcDone = calcDone;
    this.calculateTable = calculateTable;
    this.calculatorAssets = calculatorAssets;
    this.navCalculator = navCalculator;
    this.settingsConfirmTrade = settingsConfirmTrade;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the panel without a parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated RelativeLayout root even with a parent given, and the
    // parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.nav_calculator, parent, false);
    // Attaching needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavCalculatorBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before the lookup; a null result breaks out of this labelled
    // block with id still set, so the exception below names the first missing view in this order,
    // from calc_0 through settings_confirm_trade.
    missingId: {
      // The ten calc_ buttons are looked up one by one in numeric order, so if calc_3 and calc_7
      // were both absent the message would name calc_3.
      id = R.id.calc_0;
      Button calc0 = ViewBindings.findChildViewById(rootView, id);
      if (calc0 == null) {
        break missingId;
      }

      id = R.id.calc_1;
      Button calc1 = ViewBindings.findChildViewById(rootView, id);
      if (calc1 == null) {
        break missingId;
      }

      id = R.id.calc_2;
      Button calc2 = ViewBindings.findChildViewById(rootView, id);
      if (calc2 == null) {
        break missingId;
      }

      id = R.id.calc_3;
      Button calc3 = ViewBindings.findChildViewById(rootView, id);
      if (calc3 == null) {
        break missingId;
      }

      id = R.id.calc_4;
      Button calc4 = ViewBindings.findChildViewById(rootView, id);
      if (calc4 == null) {
        break missingId;
      }

      id = R.id.calc_5;
      Button calc5 = ViewBindings.findChildViewById(rootView, id);
      if (calc5 == null) {
        break missingId;
      }

      id = R.id.calc_6;
      Button calc6 = ViewBindings.findChildViewById(rootView, id);
      if (calc6 == null) {
        break missingId;
      }

      id = R.id.calc_7;
      Button calc7 = ViewBindings.findChildViewById(rootView, id);
      if (calc7 == null) {
        break missingId;
      }

      id = R.id.calc_8;
      Button calc8 = ViewBindings.findChildViewById(rootView, id);
      if (calc8 == null) {
        break missingId;
      }

      id = R.id.calc_9;
      Button calc9 = ViewBindings.findChildViewById(rootView, id);
      if (calc9 == null) {
        break missingId;
      }

      // The backspace and done controls are ImageButtons while calc_comma is a plain Button; the
      // declared types must match the layout or the assignment fails with ClassCastException.
      id = R.id.calc_backspace;
      ImageButton calcBackspace = ViewBindings.findChildViewById(rootView, id);
      if (calcBackspace == null) {
        break missingId;
      }

      id = R.id.calc_comma;
      Button calcComma = ViewBindings.findChildViewById(rootView, id);
      if (calcComma == null) {
        break missingId;
      }

      id = R.id.calc_done;
      ImageButton calcDone = ViewBindings.findChildViewById(rootView, id);
      if (calcDone == null) {
        break missingId;
      }

      // The table and assets containers are looked up after all buttons, so a missing container is
      // only reported when every button is present.
      id = R.id.calculate_table;
      TableLayout calculateTable = ViewBindings.findChildViewById(rootView, id);
      if (calculateTable == null) {
        break missingId;
      }

      id = R.id.calculator_assets;
      RelativeLayout calculatorAssets = ViewBindings.findChildViewById(rootView, id);
      if (calculatorAssets == null) {
        break missingId;
      }

      // The root carries this id, so the root itself is used instead of a child lookup; the cast
      // throws if the root is not a RelativeLayout.
      RelativeLayout navCalculator = (RelativeLayout) rootView;

      // This lookup comes after the root is reused above, so a missing settings_confirm_trade is
      // still reported by name through id.
      id = R.id.settings_confirm_trade;
      CoordinatorLayout settingsConfirmTrade = ViewBindings.findChildViewById(rootView, id);
      if (settingsConfirmTrade == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned views; the root is cast a second time here
      // for rootView.
      return new NavCalculatorBinding((RelativeLayout) rootView, calc0, calc1, calc2, calc3, calc4,
          calc5, calc6, calc7, calc8, calc9, calcBackspace, calcComma, calcDone, calculateTable,
          calculatorAssets, navCalculator, settingsConfirmTrade);
    }
    // getResourceName turns the id stored at the failed step into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
