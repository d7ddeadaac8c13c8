/*
 * Binds a DeviceAddWifiXmlModel to the views of a multi-step device-adding screen: texts,
 * visibilities, a button background, an icon and click listeners. Each observable field of the
 * model is registered under a local id from 0 to 15, and its change callback sets one bit in
 * mDirtyFlags. executeBindings then re-reads only the fields whose bits are set and pushes the
 * results to the views. Two inverse listeners carry the user's edits of two text boxes back into
 * the model's ssid and password fields. mDirtyFlags is shared between callers and guarded by
 * synchronized(this); the constructor's invalidateAll makes the first pass set every view.
 */
package com.solmeno.id3.ui.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmeno.id3.ui.module.device.xmlmodel.DeviceAddWifiXmlModel;
import com.solmeno.id3.ui.view.UIEditText;
import com.solmeno.id3.ui.view.UIShadowLayout;
import com.solmeno.id3.ui.view.UITextView;

import pl.droidsonroids.gif.GifImageView;

import androidx.databinding.DataBindingComponent;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class ActivityDeviceAddEthBleBridgeBindingImpl extends
        ActivityDeviceAddEthBleBridgeBinding {

  /**
   * Stays null, so mapBindings treats no part of this layout as an included binding.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Views that have an id but no binding expression; mapBindings stores them in slots 33 to 35 of
   * its 36-slot array, beyond the bound views in 0 to 32.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.smarthome.app.connector.R.id.more_progress, 33);
    sViewsWithIds.put(com.smarthome.app.connector.R.id.gifstart, 34);
    sViewsWithIds.put(com.smarthome.app.connector.R.id.gif_pic, 35);
  }

  /**
   * Called when the text of mboundView28 changes; copies the typed text into the model's password
   * field, or does nothing while the model or that field is null.
   */
  public InverseBindingListener passwordTextListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of xmlModel.password.get()
      //         is xmlModel.password.set((java.lang.String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView28);
      // localize variables for thread safety
      // xmlModel.password != null
      boolean xmlModelPasswordJavaLangObjectNull = false;
      // xmlModel.password
      ObservableField<String> xmlModelPassword = null;
      // xmlModel != null
      boolean xmlModelJavaLangObjectNull = false;
      // xmlModel
      DeviceAddWifiXmlModel xmlModel = mXmlModel;



      xmlModelJavaLangObjectNull = (xmlModel) != (null);
      if (xmlModelJavaLangObjectNull) {


        xmlModelPassword = xmlModel.getPassword();

        xmlModelPasswordJavaLangObjectNull = (xmlModelPassword) != (null);
        if (xmlModelPasswordJavaLangObjectNull) {




          // Setting the field fires onChangePassword, which marks bit 0x400 and schedules a pass
          // that writes the same text back to mboundView28.
          xmlModelPassword.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  /**
   * Same as passwordTextListener but for mboundView27 and the model's ssid field, whose change
   * marks bit 0x100.
   */
  public InverseBindingListener ssidTextListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of xmlModel.ssid.get()
      //         is xmlModel.ssid.set((java.lang.String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView27);
      // localize variables for thread safety
      // xmlModel.ssid
      ObservableField<String> xmlModelSsid = null;
      // xmlModel != null
      boolean xmlModelJavaLangObjectNull = false;
      // xmlModel.ssid != null
      boolean xmlModelSsidJavaLangObjectNull = false;
      // xmlModel
      DeviceAddWifiXmlModel xmlModel = mXmlModel;



      xmlModelJavaLangObjectNull = (xmlModel) != (null);
      if (xmlModelJavaLangObjectNull) {


        xmlModelSsid = xmlModel.getSsid();

        xmlModelSsidJavaLangObjectNull = (xmlModelSsid) != (null);
        if (xmlModelSsidJavaLangObjectNull) {




          xmlModelSsid.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };

  /**
   * Root view, from slot 0 of the bindings array.
   */
  public final ConstraintLayout mboundView0;
  public final com.solmeno.id3.ui.databinding.LayoutTitlebarBinding mboundView1;
  public final android.widget.RelativeLayout mboundView10;
  public final android.widget.TextView mboundView11;
  public final com.solmeno.id3.ui.view.UITextView mboundView12;
  public final com.solmeno.id3.ui.view.UIShadowLayout mboundView15;
  public final com.solmeno.id3.ui.view.UITextView mboundView16;
  public final com.solmeno.id3.ui.view.UITextView mboundView18;
  public final android.widget.Button mboundView19;
  public final com.solmeno.id3.ui.view.UIShadowLayout mboundView2;
  public final com.solmeno.id3.ui.view.UIShadowLayout mboundView20;
  public final com.solmeno.id3.ui.view.UITextView mboundView21;
  public final android.widget.Button mboundView22;
  public final android.widget.Button mboundView23;
  public final com.solmeno.id3.ui.view.UIShadowLayout mboundView24;
  public final com.solmeno.id3.ui.view.UITextView mboundView25;
  public final android.widget.LinearLayout mboundView26;
  public final com.solmeno.id3.ui.view.UIEditText mboundView27;
  public final android.widget.LinearLayout mboundView3;
  public final android.widget.Button mboundView30;
  public final com.solmeno.id3.ui.view.UITextView mboundView4;
  public final com.solmeno.id3.ui.view.UITextView mboundView5;
  public final android.widget.Button mboundView6;
  public final android.widget.LinearLayout mboundView7;
  public final com.solmeno.id3.ui.view.UITextView mboundView8;
  public final pl.droidsonroids.gif.GifImageView mboundView9;
  /**
   * Starts with every bit set; the constructor's invalidateAll replaces this with the single
   * full-rebind bit 0x10000.
   */
  public long mDirtyFlags = -1L;

  /**
   * Lets mapBindings walk the layout once and collect its 36 views into an array indexed by
   * binding slot, then hands that array to the main constructor.
   */
  public ActivityDeviceAddEthBleBridgeBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
  }

  public ActivityDeviceAddEthBleBridgeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 16 is the number of observable fields this binding can watch, matching local ids 0 to 15 in
    // onFieldChange; the remaining arguments are the views the superclass exposes by name.
    super(bindingComponent, root, 16
            , (android.widget.ImageView) bindings[31]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[14]
            , (com.solmeno.id3.ui.view.UITextView) bindings[17]
            , (com.solmeno.id3.ui.view.UIEditText) bindings[28]
            , (pl.droidsonroids.gif.GifImageView) bindings[35]
            , (pl.droidsonroids.gif.GifImageView) bindings[34]
            , (android.widget.ImageView) bindings[33]
            , (RecyclerView) bindings[29]
            , (com.solmeno.id3.ui.view.UITextView) bindings[1]
    );
    // Clears the tag mapBindings used to find each bound view, so the tag is free once the view
    // has been located.
    this.iconImage.setTag(null);
    this.mboundView13.setTag(null);
    this.mboundView14.setTag(null);
    this.mboundView17.setTag(null);
    this.mboundView28.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The title bar sits in slot 32 and is bound on its own only when the layout actually has that
    // view; otherwise mboundView1 stays null.
    final com.solmeno.id3.ui.databinding.LayoutTitlebarBinding LayoutTitlebarBinding0 = bindings[32] != null ? LayoutTitlebarBinding.bind((android.view.View) bindings[32]) : null;
    this.mboundView1 = LayoutTitlebarBinding0;
    this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (android.widget.TextView) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView12 = (com.solmeno.id3.ui.view.UITextView) bindings[12];
    this.mboundView12.setTag(null);
    this.mboundView15 = (com.solmeno.id3.ui.view.UIShadowLayout) bindings[15];
    this.mboundView15.setTag(null);
    this.mboundView16 = (com.solmeno.id3.ui.view.UITextView) bindings[16];
    this.mboundView16.setTag(null);
    this.mboundView18 = (com.solmeno.id3.ui.view.UITextView) bindings[18];
    this.mboundView18.setTag(null);
    this.mboundView19 = (android.widget.Button) bindings[19];
    this.mboundView19.setTag(null);
    this.mboundView2 = (com.solmeno.id3.ui.view.UIShadowLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView20 = (com.solmeno.id3.ui.view.UIShadowLayout) bindings[20];
    this.mboundView20.setTag(null);
    this.mboundView21 = (com.solmeno.id3.ui.view.UITextView) bindings[21];
    this.mboundView21.setTag(null);
    this.mboundView22 = (android.widget.Button) bindings[22];
    this.mboundView22.setTag(null);
    this.mboundView23 = (android.widget.Button) bindings[23];
    this.mboundView23.setTag(null);
    this.mboundView24 = (com.solmeno.id3.ui.view.UIShadowLayout) bindings[24];
    this.mboundView24.setTag(null);
    this.mboundView25 = (com.solmeno.id3.ui.view.UITextView) bindings[25];
    this.mboundView25.setTag(null);
    this.mboundView26 = (android.widget.LinearLayout) bindings[26];
    this.mboundView26.setTag(null);
    this.mboundView27 = (com.solmeno.id3.ui.view.UIEditText) bindings[27];
    this.mboundView27.setTag(null);
    this.mboundView3 = (android.widget.LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView30 = (android.widget.Button) bindings[30];
    this.mboundView30.setTag(null);
    this.mboundView4 = (com.solmeno.id3.ui.view.UITextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (com.solmeno.id3.ui.view.UITextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.Button) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (android.widget.LinearLayout) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (com.solmeno.id3.ui.view.UITextView) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (pl.droidsonroids.gif.GifImageView) bindings[9];
    this.mboundView9.setTag(null);
    this.recyclerView.setTag(null);
    this.tvHint.setTag(null);
    // Marks the root view as belonging to this binding.
    setRootTag(root);
    // Schedules the first pass with the full-rebind bit, so every view is set before any field has
    // reported a change.
    invalidateAll();
  }

  /**
   * Resets mDirtyFlags to the one bit that every mask in executeBindings contains, so the next
   * pass re-reads and re-applies everything.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x10000L;
    }
    requestRebind();
  }

  /**
   * True while any dirty bit, including the full-rebind bit, is still waiting for executeBindings
   * to consume it.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  /**
   * Only variable id 2 belongs to this layout; for any other id it returns false and leaves the
   * binding untouched.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (2 == variableId) {
      setXmlModel((DeviceAddWifiXmlModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Swaps in a new model and forces every expression to be re-evaluated, because every mask in
   * executeBindings contains bit 0x2.
   */
  @Override
  public void setXmlModel(DeviceAddWifiXmlModel XmlModel) {
    // Registers under local id 1 for changes of the model object itself, dropping the registration
    // on any previous model.
    updateRegistration(1, XmlModel);
    this.mXmlModel= XmlModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Tells observers of this binding that variable 2 changed, before the view pass is requested.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  /**
   * localFieldId is the index passed to updateRegistration when the field was read; a true result
   * tells the caller a rebind is needed, and an unknown id returns false.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeFirstText((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeModel((DeviceAddWifiXmlModel) object, fieldId);
      case 2 :
        return onChangeSecondText((ObservableField<String>) object, fieldId);
      case 3 :
        return onChangeVisible((ObservableBoolean) object, fieldId);
      case 4 :
        return onChangeSubtitle((ObservableField<String>) object, fieldId);
      case 5 :
        return onChangeEnabled((ObservableBoolean) object, fieldId);
      case 6 :
        return onChangeTitle((ObservableField<String>) object, fieldId);
      case 7 :
        return onChangeLoading((ObservableBoolean) object, fieldId);
      case 8 :
        return onChangeSsid((ObservableField<String>) object, fieldId);
      case 9 :
        return onChangeHint((ObservableField<String>) object, fieldId);
      case 10 :
        return onChangePassword((ObservableField<String>) object, fieldId);
      case 11 :
        return onChangeDescription((ObservableField<String>) object, fieldId);
      case 12 :
        return onChangeSwitch((ObservableBoolean) object, fieldId);
      case 13 :
        return onChangeIcon((ObservableField<Drawable>) object, fieldId);
      case 14 :
        return onChangeHelpVisible((ObservableBoolean) object, fieldId);
      case 15 :
        return onChangeStatus((ObservableInt) object, fieldId);
    }
    return false;
  }

  /**
   * A fieldId of 0 means the whole model reported a change; it sets bit 0x2, which makes the next
   * pass re-read every field, while changes reported for a single property id return false and
   * cause no rebind.
   */
  public final boolean onChangeModel(DeviceAddWifiXmlModel xmlModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  /**
   * Each onChange method below follows one pattern: a whole-object change (fieldId 0) sets one
   * dirty bit and returns true, and any other fieldId returns false; here first text maps to bit
   * 0x1.
   */
  public final boolean onChangeFirstText(ObservableField<String> FirstText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Second text maps to bit 0x4, which refreshes mboundView18 only.
   */
  public final boolean onChangeSecondText(ObservableField<String> SecondText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  /**
   * Enabled maps to bit 0x20, which refreshes the background, text and visibility derived from it.
   */
  public final boolean onChangeEnabled(ObservableBoolean Enabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  /**
   * Visible maps to bit 0x8; it only matters for the panel mboundView2 while the status is not 5.
   */
  public final boolean onChangeVisible(ObservableBoolean Visible, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  /**
   * Loading maps to bit 0x80, which also re-decides mboundView24 because loading hides it just as
   * status 2 does.
   */
  public final boolean onChangeLoading(ObservableBoolean Loading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  /**
   * Switch maps to bit 0x1000, which only drives iconImage visibility.
   */
  public final boolean onChangeSwitch(ObservableBoolean Switch, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    return false;
  }

  /**
   * The list flag maps to bit 0x4000, which drives the list visibility and the listener of
   * mboundView30.
   */
  public final boolean onChangeHelpVisible(ObservableBoolean HelpVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4000L;
      }
      return true;
    }
    return false;
  }

  /**
   * Hint maps to bit 0x200, the text of mboundView30.
   */
  public final boolean onChangeHint(ObservableField<String> Hint, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }

  /**
   * Icon maps to bit 0x2000, the drawable of mboundView9.
   */
  public final boolean onChangeIcon(ObservableField<Drawable> Icon, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2000L;
      }
      return true;
    }
    return false;
  }

  /**
   * Status maps to bit 0x8000, which re-decides which step panels are shown.
   */
  public final boolean onChangeStatus(ObservableInt Status, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8000L;
      }
      return true;
    }
    return false;
  }

  /**
   * Title maps to bit 0x40, the text of tvHint.
   */
  public final boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  /**
   * Subtitle maps to bit 0x10, the text of mboundView11.
   */
  public final boolean onChangeSubtitle(ObservableField<String> Subtitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  /**
   * Description maps to bit 0x800, shown on five text views at once.
   */
  public final boolean onChangeDescription(ObservableField<String> Description, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }

  /**
   * Ssid maps to bit 0x100; user edits arrive here through ssidTextListener.
   */
  public final boolean onChangeSsid(ObservableField<String> Ssid, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  /**
   * Password maps to bit 0x400; user edits arrive here through passwordTextListener.
   */
  public final boolean onChangePassword(ObservableField<String> Password, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }

  /**
   * Reads each model field whose bit (or 0x2 or 0x10000) is dirty, derives view values, then
   * applies only the groups whose masks match. Bits above 0x10000 are added during the pass to
   * record which branch a value took, and a few of them decide later reads.
   */
  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Takes a snapshot and clears the flags under the lock, so a change that arrives while this
    // pass runs sets fresh bits and is picked up by the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // localize variables for thread safety
    DeviceAddWifiXmlModel xmlModel = mXmlModel;
    // Starts true because status 5 keeps the panel mboundView2 shown without consulting the
    // visible field.
    boolean statusPanelShown = true;
    String ssid;
    boolean helpVisible;
    ObservableInt status;
    boolean loading;
    boolean statusIsTwo;
    String title;
    Drawable nextBackground;
    int loadingGone;
    int statusTwoVisibility;
    int statusZeroGone;
    int statusZeroVisibility;
    int statusThreeGone;
    boolean notLoading;
    boolean statusIsFive;
    int switchVisibility;
    View.OnClickListener nextClick;
    String hint;
    String secondText;
    int statusFourVisibility;
    int statusThreeVisibility;
    int enabledVisibility;
    View.OnClickListener ethClick;
    View.OnClickListener connectClick;
    int statusValue;
    String nextText;
    int loadingVisibility;
    int helpVisibility;
    String subtitle;
    View.OnClickListener tryAgainClick;
    Drawable icon;
    String password;
    String firstText;
    String description;

    // 0x1ffff covers all sixteen field bits plus the full-rebind bit; with none of them set, every
    // value takes its default and no view is touched.
    if ((dirtyFlags & 0x1ffffL) != 0L) {
      if ((dirtyFlags & 0x10003L) != 0L) {
        // read xml.first_text
        ObservableField<String> firstTextField = xmlModel != null ? xmlModel.getFirstText() : null;
        // Registering again on each read moves the listener for id 0 to the field object the model
        // now returns, so a replaced field object is still watched.
        updateRegistration(0, firstTextField);
        firstText = firstTextField != null ? firstTextField.get() : null;
      } else {
        firstText = null;
      }
      // Click handlers are plain getters, not observables, so they are read again only when the
      // model is replaced or on full invalidation. With no model all four are null.
      if ((dirtyFlags & 0x10002L) != 0L && xmlModel != null) {
        // read xml.eth_click, xml.connect_click, xml.try_again_click, xml.next_click
        ethClick = xmlModel.getEthClick();
        connectClick = xmlModel.getConnectClick();
        tryAgainClick = xmlModel.getTryAgainClick();
        nextClick = xmlModel.getNextClick();
      } else {
        ethClick = null;
        connectClick = null;
        tryAgainClick = null;
        nextClick = null;
      }
      if ((dirtyFlags & 0x10006L) != 0L) {
        // read xml.second_text
        ObservableField<String> secondTextField = xmlModel != null ? xmlModel.getSecondText() : null;
        updateRegistration(2, secondTextField);
        secondText = secondTextField != null ? secondTextField.get() : null;
      } else {
        secondText = null;
      }
      if ((dirtyFlags & 0x10012L) != 0L) {
        // read xml.subtitle
        ObservableField<String> subtitleField = xmlModel != null ? xmlModel.getSubtitle() : null;
        updateRegistration(4, subtitleField);
        subtitle = subtitleField != null ? subtitleField.get() : null;
      } else {
        subtitle = null;
      }
      // Mask 0x10022 is the enabled bit, the model bit and the full-rebind bit; the other reads
      // below use the same three-part pattern.
      long enabledDirty = dirtyFlags & 0x10022L;
      if (enabledDirty != 0L) {
        // read xml.enabled
        ObservableBoolean enabledField = xmlModel != null ? xmlModel.getEnabled() : null;
        updateRegistration(5, enabledField);
        boolean enabled = enabledField != null ? enabledField.get() : false;
        if (enabledDirty != 0L) {
          if (enabled) {
            dirtyFlags = dirtyFlags | 0x1000000000L | 0x100000000000L | 18014398509481984L;
          } else {
            dirtyFlags = dirtyFlags | 0x800000000L | 0x80000000000L | 9007199254740992L;
          }
        }
        // With enabled true the next button gets the red selector, the exit label and a visible
        // mboundView14; with false it gets the blue selector, the next label and mboundView14 is
        // hidden (8 is View.GONE, 0 is View.VISIBLE).
        nextBackground = AppCompatResources.getDrawable(mboundView13.getContext(),
                enabled ? com.smarthome.app.connector.R.drawable.selector_bg_bt_red
                : com.smarthome.app.connector.R.drawable.selector_bg_bt_blue);
        enabledVisibility = enabled ? 0 : 8;
        if (enabled) {
          nextText = mboundView13.getResources().getString(com.smarthome.app.connector.R.string.exit);
        } else {
          nextText = mboundView13.getResources().getString(com.smarthome.app.connector.R.string.next);
        }
      } else {
        nextText = null;
        nextBackground = null;
        enabledVisibility = 0;
      }
      if ((dirtyFlags & 0x10042L) != 0L) {
        // read xml.title
        ObservableField<String> titleField = xmlModel != null ? xmlModel.getTitle() : null;
        updateRegistration(6, titleField);
        title = titleField != null ? titleField.get() : null;
      } else {
        title = null;
      }
      // Includes the status bit 0x8000 because when not loading, the status value is needed to
      // decide mboundView24.
      long loadingDirty = dirtyFlags & 0x18082L;
      if (loadingDirty != 0L) {
        // read xml.loading
        ObservableBoolean loadingField = xmlModel != null ? xmlModel.getLoading() : null;
        updateRegistration(7, loadingField);
        loading = loadingField != null ? loadingField.get() : false;
        if (loadingDirty != 0L) {
          // 0x200000 marks the not-loading case, which later triggers a fresh read of the status
          // at the check on that bit.
          dirtyFlags |= loading ? 0x400000L : 0x200000L;
        }
        // View values for loading are derived only when loading itself, the model or everything
        // changed; a status-only change leaves mboundView13, 10, 12 and 9 untouched. Example:
        // loading true gives mboundView13 disabled and hidden, mboundView9 hidden, mboundView10
        // and mboundView12 visible.
        if ((dirtyFlags & 0x10082L) != 0L) {
          if (loading) {
            dirtyFlags = dirtyFlags | 0x100000000L | 0x4000000000000L | 4503599627370496L;
          } else {
            dirtyFlags = dirtyFlags | 0x80000000L | 0x2000000000000L | 2251799813685248L;
          }
        }
        if ((dirtyFlags & 0x10082L) != 0L) {
          notLoading = !loading;
          loadingGone = loading ? 8 : 0;
          loadingVisibility = loading ? 0 : 8;
        } else {
          notLoading = false;
          loadingGone = 0;
          loadingVisibility = 0;
        }
      } else {
        loading = false;
        notLoading = false;
        loadingGone = 0;
        loadingVisibility = 0;
      }
      if ((dirtyFlags & 0x10102L) != 0L) {
        // read xml.ssid
        ObservableField<String> ssidField = xmlModel != null ? xmlModel.getSsid() : null;
        updateRegistration(8, ssidField);
        ssid = ssidField != null ? ssidField.get() : null;
      } else {
        ssid = null;
      }
      if ((dirtyFlags & 0x10202L) != 0L) {
        // read xml.hint
        ObservableField<String> hintField = xmlModel != null ? xmlModel.getHint() : null;
        updateRegistration(9, hintField);
        hint = hintField != null ? hintField.get() : null;
      } else {
        hint = null;
      }
      if ((dirtyFlags & 0x10402L) != 0L) {
        // read xml.password
        ObservableField<String> passwordField = xmlModel != null ? xmlModel.getPassword() : null;
        updateRegistration(10, passwordField);
        password = passwordField != null ? passwordField.get() : null;
      } else {
        password = null;
      }
      if ((dirtyFlags & 0x10802L) != 0L) {
        // read xml.description
        ObservableField<String> descriptionField = xmlModel != null ? xmlModel.getDescription() : null;
        updateRegistration(11, descriptionField);
        description = descriptionField != null ? descriptionField.get() : null;
      } else {
        description = null;
      }
      long switchDirty = dirtyFlags & 0x11002L;
      if (switchDirty != 0L) {
        // read xml.switch
        ObservableBoolean switchField = xmlModel != null ? xmlModel.getSwitch() : null;
        updateRegistration(12, switchField);
        boolean switchOn = switchField != null ? switchField.get() : false;
        if (switchDirty != 0L) {
          dirtyFlags |= switchOn ? 281474976710656L : 140737488355328L;
        }
        // Switch on hides iconImage (8) and switch off shows it (0).
        switchVisibility = switchOn ? 8 : 0;
      } else {
        switchVisibility = 0;
      }
      if ((dirtyFlags & 0x12002L) != 0L) {
        // read xml.icon
        ObservableField<Drawable> iconField = xmlModel != null ? xmlModel.getIcon() : null;
        updateRegistration(13, iconField);
        icon = iconField != null ? iconField.get() : null;
      } else {
        icon = null;
      }
      // The value comes from getListVisible and decides both the list visibility and which
      // listener the button under the list gets.
      long helpDirty = dirtyFlags & 0x14002L;
      if (helpDirty != 0L) {
        // read xml.list_visible
        ObservableBoolean helpVisibleField = xmlModel != null ? xmlModel.getListVisible() : null;
        updateRegistration(14, helpVisibleField);
        helpVisible = helpVisibleField != null ? helpVisibleField.get() : false;
        if (helpDirty != 0L) {
          if (helpVisible) {
            // 0x40000 (list shown) later selects the rescan listener, and 0x20000 (list hidden)
            // selects a freshly read next listener.
            dirtyFlags = dirtyFlags | 0x40000L | 4398046511104L;
          } else {
            dirtyFlags = dirtyFlags | 0x20000L | 2199023255552L;
          }
        }
        helpVisibility = !helpVisible ? 8 : 0;
      } else {
        helpVisible = false;
        helpVisibility = 0;
      }
      // Mask 0x1800a adds the visible bit 0x8, because the panel mboundView2 depends on both the
      // status and visible; the per-step panels use the narrower mask 0x18002.
      if ((dirtyFlags & 0x1800aL) != 0L) {
        // read xml.status
        status = xmlModel != null ? xmlModel.getStep() : null;
        updateRegistration(15, status);
        statusValue = status != null ? status.get() : 0;
        long statusDirty = dirtyFlags & 0x18002L;
        // Example with status 0: mboundView15 is shown, tvHint is hidden, mboundView20,
        // mboundView26 and mboundView3 are hidden, and mboundView7 stays shown; with status 3,
        // mboundView3 is shown and mboundView7 is hidden.
        if (statusDirty != 0L) {
          statusIsTwo = statusValue == 2;
          boolean statusIsFour = statusValue == 4;
          boolean statusIsZero = statusValue == 0;
          boolean statusIsThree = statusValue == 3;
          if (statusDirty != 0L) {
            dirtyFlags |= statusIsTwo ? 274877906944L : 137438953472L;
          }
          if ((dirtyFlags & 0x18002L) != 0L) {
            dirtyFlags |= statusIsFour ? 1073741824L : 536870912L;
          }
          if ((dirtyFlags & 0x18002L) != 0L) {
            if (statusIsZero) {
              dirtyFlags = dirtyFlags | 0x100000L | 1099511627776L;
            } else {
              dirtyFlags = dirtyFlags | 0x80000L | 549755813888L;
            }
          }
          if ((dirtyFlags & 0x18002L) != 0L) {
            if (statusIsThree) {
              dirtyFlags = dirtyFlags | 0x10000000L | 17179869184L;
            } else {
              dirtyFlags = dirtyFlags | 0x8000000L | 8589934592L;
            }
          }
          statusTwoVisibility = statusIsTwo ? 0 : 8;
          statusFourVisibility = statusIsFour ? 0 : 8;
          statusZeroVisibility = statusIsZero ? 0 : 8;
          statusZeroGone = statusIsZero ? 8 : 0;
          statusThreeGone = statusIsThree ? 8 : 0;
          statusThreeVisibility = statusIsThree ? 0 : 8;
        } else {
          statusFourVisibility = 0;
          statusThreeVisibility = 0;
          statusTwoVisibility = 0;
          statusZeroGone = 0;
          statusZeroVisibility = 0;
          statusThreeGone = 0;
          statusIsTwo = false;
        }
        // Status 5 sets 0x1000000 and skips the visible read; any other status sets 0x800000, so
        // the visible field is read below.
        statusIsFive = statusValue == 5;
        if ((dirtyFlags & 0x1800aL) != 0L) {
          dirtyFlags |= statusIsFive ? 0x1000000L : 0x800000L;
        }
      } else {
        statusValue = 0;
        statusThreeVisibility = 0;
        status = null;
        statusIsTwo = false;
        statusTwoVisibility = 0;
        statusZeroGone = 0;
        statusZeroVisibility = 0;
        statusThreeGone = 0;
        statusIsFive = false;
        statusFourVisibility = 0;
      }
    } else {
      nextText = null;
      switchVisibility = 0;
      password = null;
      enabledVisibility = 0;
      loadingVisibility = 0;
      nextBackground = null;
      statusIsFive = false;
      loadingGone = 0;
      notLoading = false;
      firstText = null;
      tryAgainClick = null;
      ethClick = null;
      connectClick = null;
      statusValue = 0;
      icon = null;
      hint = null;
      helpVisibility = 0;
      ssid = null;
      secondText = null;
      description = null;
      statusThreeVisibility = 0;
      statusFourVisibility = 0;
      nextClick = null;
      subtitle = null;
      helpVisible = false;
      status = null;
      loading = false;
      statusIsTwo = false;
      title = null;
      statusTwoVisibility = 0;
      statusZeroGone = 0;
      statusZeroVisibility = 0;
      statusThreeGone = 0;
    }
    boolean visible;
    // 0x800000 is set only when the status block ran with a status other than 5.
    if ((dirtyFlags & 0x800000L) != 0L) {
      // read xml.visible, only needed while the status is not 5
      ObservableBoolean visibleField = xmlModel != null ? xmlModel.getVisible() : null;
      updateRegistration(3, visibleField);
      visible = visibleField != null ? visibleField.get() : false;
    } else {
      visible = false;
    }
    View.OnClickListener helpClick;
    if ((dirtyFlags & 0x40000L) != 0L && xmlModel != null) {
      helpClick = xmlModel.getRescaneClick();
    } else {
      helpClick = null;
    }
    // When the list is hidden the next listener is read again from the model; otherwise it keeps
    // the value read with the other click handlers, which is null unless bit 0x2 or 0x10000 was
    // dirty.
    View.OnClickListener nextClickListener = (dirtyFlags & 0x20000L) != 0L && xmlModel != null ? xmlModel.getNextClick() : nextClick;
    // Runs only when not loading; reads the status again, falling back to the earlier status
    // object and value when the model is null, so statusIsTwo reflects the current step.
    if ((dirtyFlags & 0x200000L) != 0L) {
      ObservableInt statusField = xmlModel != null ? xmlModel.getStep() : status;
      updateRegistration(15, statusField);
      statusIsTwo = (statusField != null ? statusField.get() : statusValue) == 2;
      if ((dirtyFlags & 0x18002L) != 0L) {
        dirtyFlags |= statusIsTwo ? 274877906944L : 137438953472L;
      }
    }
    // the rescan button under the list falls back to the next action while the list is hidden
    if ((dirtyFlags & 0x14002L) != 0L) {
      if (!helpVisible) {
        helpClick = nextClickListener;
      }
    } else {
      helpClick = null;
    }
    // mboundView24 is hidden while loading or at status 2. Example: loading false with status 2
    // gives 8, and loading false with status 3 gives 0.
    long loadingStatusDirty = dirtyFlags & 0x18082L;
    int loadingOrStatusTwoGone;
    if (loadingStatusDirty != 0L) {
      // Loading forces the hidden case whatever the status holds.
      if (loading) {
        statusIsTwo = true;
      }
      if (loadingStatusDirty != 0L) {
        dirtyFlags |= statusIsTwo ? 70368744177664L : 35184372088832L;
      }
      loadingOrStatusTwoGone = statusIsTwo ? 8 : 0;
    } else {
      loadingOrStatusTwoGone = 0;
    }
    // Example: status 5 leaves statusPanelShown true, so mboundView2 is shown; any other status
    // shows it only when visible is true.
    long statusPanelDirty = dirtyFlags & 0x1800aL;
    int statusPanelVisibility;
    if (statusPanelDirty != 0L) {
      if (!statusIsFive) {
        statusPanelShown = visible;
      }
      if (statusPanelDirty != 0L) {
        dirtyFlags |= statusPanelShown ? 67108864L : 33554432L;
      }
      statusPanelVisibility = statusPanelShown ? 0 : 8;
    } else {
      statusPanelVisibility = 0;
    }
    if ((dirtyFlags & 0x11002L) != 0L) {
      this.iconImage.setVisibility(switchVisibility);
    }
    if ((dirtyFlags & 0x10022L) != 0L) {
      ViewBindingAdapter.setBackground(this.mboundView13, nextBackground);
      TextViewBindingAdapter.setText(this.mboundView13, nextText);
      this.mboundView14.setVisibility(enabledVisibility);
    }
    if ((dirtyFlags & 0x10082L) != 0L) {
      this.mboundView13.setEnabled(notLoading);
      this.mboundView13.setVisibility(loadingGone);
      this.mboundView10.setVisibility(loadingVisibility);
      this.mboundView12.setVisibility(loadingVisibility);
      this.mboundView9.setVisibility(loadingGone);
    }
    if ((dirtyFlags & 0x10002L) != 0L) {
      // One next action drives mboundView13, 19 and 22, while mboundView14 tries again after a
      // failure, mboundView23 switches to Ethernet and mboundView6 connects.
      this.mboundView13.setOnClickListener(nextClickListener);
      this.mboundView14.setOnClickListener(tryAgainClick);
      this.mboundView19.setOnClickListener(nextClickListener);
      this.mboundView22.setOnClickListener(nextClickListener);
      this.mboundView23.setOnClickListener(ethClick);
      this.mboundView6.setOnClickListener(connectClick);
    }
    // The first text is written to three views: mboundView17, mboundView12 and mboundView5.
    if ((dirtyFlags & 0x10003L) != 0L) {
      TextViewBindingAdapter.setText(this.mboundView17, firstText);
      TextViewBindingAdapter.setText(this.mboundView12, firstText);
      TextViewBindingAdapter.setText(this.mboundView5, firstText);
    }
    if ((dirtyFlags & 0x10402L) != 0L) {
      // Writing the model value here fires passwordTextListener in turn, which stores the same
      // text back into the field.
      TextViewBindingAdapter.setText(this.mboundView28, password);
    }
    // Attaches both text watchers only on a full rebind, since 0x10000 is set only by
    // invalidateAll.
    if ((dirtyFlags & 0x10000L) != 0L) {
      TextViewBindingAdapter.setTextWatcher(this.mboundView28, null, null, null, passwordTextListener);
      TextViewBindingAdapter.setTextWatcher(this.mboundView27, null, null, null, ssidTextListener);
    }
    if ((dirtyFlags & 0x10012L) != 0L) {
      TextViewBindingAdapter.setText(this.mboundView11, subtitle);
    }
    if ((dirtyFlags & 0x18002L) != 0L) {
      this.mboundView15.setVisibility(statusZeroVisibility);
      this.mboundView20.setVisibility(statusTwoVisibility);
      this.mboundView26.setVisibility(statusFourVisibility);
      this.mboundView3.setVisibility(statusThreeVisibility);
      this.mboundView7.setVisibility(statusThreeGone);
      this.tvHint.setVisibility(statusZeroGone);
    }
    // One description value fills five views across the step panels.
    if ((dirtyFlags & 0x10802L) != 0L) {
      TextViewBindingAdapter.setText(this.mboundView16, description);
      TextViewBindingAdapter.setText(this.mboundView21, description);
      TextViewBindingAdapter.setText(this.mboundView25, description);
      TextViewBindingAdapter.setText(this.mboundView4, description);
      TextViewBindingAdapter.setText(this.mboundView8, description);
    }
    if ((dirtyFlags & 0x10006L) != 0L) {
      TextViewBindingAdapter.setText(this.mboundView18, secondText);
    }
    // The same mask as the status read, so a change to the visible field alone still updates
    // mboundView2.
    if ((dirtyFlags & 0x1800aL) != 0L) {
      this.mboundView2.setVisibility(statusPanelVisibility);
    }
    if ((dirtyFlags & 0x18082L) != 0L) {
      this.mboundView24.setVisibility(loadingOrStatusTwoGone);
    }
    if ((dirtyFlags & 0x10102L) != 0L) {
      TextViewBindingAdapter.setText(this.mboundView27, ssid);
    }
    // mboundView30 and the list share the list bit: with the list shown the button rescans, and
    // with it hidden the button runs the next action while the list is gone.
    if ((dirtyFlags & 0x14002L) != 0L) {
      this.mboundView30.setOnClickListener(helpClick);
      this.recyclerView.setVisibility(helpVisibility);
    }
    // The hint is shown as the label of the same button mboundView30.
    if ((dirtyFlags & 0x10202L) != 0L) {
      TextViewBindingAdapter.setText(this.mboundView30, hint);
    }
    // The icon goes to the GIF view mboundView9, which loading also hides.
    if ((dirtyFlags & 0x12002L) != 0L) {
      ImageViewBindingAdapter.setImageDrawable(this.mboundView9, icon);
    }
    // The title is written to tvHint, which status 0 hides.
    if ((dirtyFlags & 0x10042L) != 0L) {
      TextViewBindingAdapter.setText(this.tvHint, title);
    }
  }
}
