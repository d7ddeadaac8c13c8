/*
 * Keeps the hub update screen in step with a HubUpdateXmlModel: the model and eleven of its
 * observables each take a numbered slot (0 to 11), and a change in a slot sets one bit in
 * mDirtyFlags. executeBindings takes and clears those bits under the lock, recomputes only the
 * value groups whose mask matches, re-registers the observables it reads, and then writes only to
 * views whose mask is dirty. Every mask also holds 0x4 and 0x1000, so replacing the model or
 * calling invalidateAll refreshes every group. The success and failed states are combined into the
 * status row's visibility.
 */
package com.solmeno.id3.ui.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.hub.xmlmodel.HubUpdateXmlModel;
import com.solmeno.id3.ui.view.UITextView;
import com.solmeno.id3.ui.view.UpdateProgressBar;
import com.smarthome.app.connector.R;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class ActivityHubUpdateBindingImpl extends ActivityHubUpdateBinding {

  /**
   * Both tables are null, so mapBindings is given no included layouts and no id-only views to add.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // one bit per observed field (0x1..0x800); 0x1000 forces a full rebind
  public long mDirtyFlags = -1L;

  // views
  @NonNull
  public final ConstraintLayout mboundView0;
  /**
   * Null when nothing was mapped at slot 17; otherwise bound to that view as a title bar binding.
   */
  @Nullable
  public final LayoutTitlebarBinding mboundView17;
  @NonNull
  public final UITextView mboundView1;
  @NonNull
  public final UpdateProgressBar mboundView10;
  @NonNull
  public final LinearLayout mboundView12;
  /**
   * Status row; its visibility combines the success and failed states under mask 0x1224.
   */
  @NonNull
  public final ImageView mboundView14;
  @NonNull
  public final UITextView mboundView15;
  @NonNull
  public final UITextView mboundView2;
  @NonNull
  public final LinearLayout mboundView3;
  @NonNull
  public final UpdateProgressBar mboundView4;
  /**
   * Percent text for the upper progress, coloured black only at exactly 100.
   */
  @NonNull
  public final UITextView mboundView6;
  @NonNull
  public final UpdateProgressBar mboundView7;
  @NonNull
  public final UITextView mboundView9;

  /**
   * Maps the 18 views under root into an array (slots 0 to 17) and hands it to the array
   * constructor, which casts each slot by index.
   */
  public ActivityHubUpdateBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeModelOnButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeModelOnActionText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeModel((com.solmeno.id3.ui.module.hub.xmlmodel.HubUpdateXmlModel) object, fieldId);
      case 3 :
        return onChangeModelOnUpperProgress((androidx.databinding.ObservableInt) object, fieldId);
      case 4 :
        return onChangeModelOnProgressText((androidx.databinding.ObservableInt) object, fieldId);
      case 5 :
        return onChangeModelOnButtonStyle((androidx.databinding.ObservableBoolean) object, fieldId);
      case 6 :
        return onChangeModelOnLowerProgress((androidx.databinding.ObservableInt) object, fieldId);
      case 7 :
        return onChangeModelOnStatusText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 8 :
        return onChangeModelOnButtonLayout((androidx.databinding.ObservableBoolean) object, fieldId);
      case 9 :
        return onChangeModelOnSuccess((androidx.databinding.ObservableBoolean) object, fieldId);
      case 10 :
        return onChangeModelOnButtonVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
      case 11 :
        return onChangeModelOnTitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      default :
        return false;
    }
  }

  @Override
  public void setModel(@Nullable HubUpdateXmlModel Model) {
    // Registering under slot 2 routes later changes on the model itself to onChangeModel; a null
    // model leaves slot 2 with nothing to listen to.
    updateRegistration(2, Model);
    this.model = Model;
    synchronized(this) {
      // Bit 0x4 is in every group mask, so a new model recomputes every value and re-registers
      // every observable slot on the next pass.
      mDirtyFlags |= 0x4L;
    }
    // Property id 2 is the same id setVariable accepts, so observers of this binding are told the
    // model changed.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  /**
   * Only fieldId 0 counts as a change to the model as a whole; any other property id returns false
   * and leaves the flags alone.
   */
  public final boolean onChangeModel(com.solmeno.id3.ui.module.hub.xmlmodel.HubUpdateXmlModel Model, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Each handler below follows the same rule: fieldId 0 sets the slot's bit and returns true,
   * which makes the base class schedule a rebind; any other id returns false. The bit for slot n
   * is 1 << n, e.g. slot 10 sets 0x400 and slot 11 sets 0x800.
   */
  public final boolean onChangeModelOnButtonText(androidx.databinding.ObservableField<java.lang.String> ModelOnButtonText, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeModelOnButtonVisibility(androidx.databinding.ObservableBoolean ModelOnButtonVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeModelOnActionText(androidx.databinding.ObservableField<java.lang.String> ModelOnActionText, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeModelOnLowerProgress(androidx.databinding.ObservableInt ModelOnLowerProgress, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeModelOnButtonStyle(androidx.databinding.ObservableBoolean ModelOnButtonStyle, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeModelOnButtonLayout(androidx.databinding.ObservableBoolean ModelOnButtonLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeModelOnSuccess(androidx.databinding.ObservableBoolean ModelOnSuccess, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeModelOnStatusText(androidx.databinding.ObservableField<java.lang.String> ModelOnStatusText, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeModelOnUpperProgress(androidx.databinding.ObservableInt ModelOnUpperProgress, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeModelOnProgressText(androidx.databinding.ObservableInt ModelOnProgressText, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeModelOnTitleText(androidx.databinding.ObservableField<java.lang.String> ModelOnTitleText, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Snapshot and clear under the lock, so a change that lands during this pass sets fresh bits
    // and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // Read once so every group in this pass uses the same model; a setModel during the pass sets
    // 0x4 again and the next pass picks it up.
    HubUpdateXmlModel Model = this.model;
    String modelOnTitleTextGet = null;
    ObservableBoolean modelOnButtonStyle = null;
    String upperProgressText;
    Drawable buttonBackground;
    String lowerProgressText;
    int buttonVisibility;
    Drawable successIcon;
    boolean modelOnSuccessGet;
    int lowerPercentColor;
    int progressValue;
    int buttonLayoutVisibility;
    int progressTextVisibility;
    int lowerLabelVisibility;
    View.OnClickListener modelClickListener;
    String progressRateText;
    int upperProgressValue;
    Drawable failIcon;
    String modelOnButtonTextGet;
    String modelOnStatusTextGet;
    int upperPercentColor;
    int lowerProgressValue;
    String modelOnActionTextGet;
    boolean modelOnButtonStyleGet;

    // Any of the 13 low bits (slots 0 to 11 or the full-rebind bit 0x1000) means some value must
    // be computed; otherwise the else branch sets neutral defaults and none of the view writes
    // further down run.
    if ((dirtyFlags & 0x1fffL) != 0L) {
        // Each mask is the group's own bit plus 0x4 and 0x1000; here 0x1005 = button text (0x1) |
        // model (0x4) | full rebind (0x1000).
        if ((dirtyFlags & 0x1005L) != 0L) {
            ObservableField<String> modelOnButtonText;
            if (Model != null) {
                modelOnButtonText = Model.getButtonText();
            } else {
                modelOnButtonText = null;
            }
            // Re-registering moves slot 0's listener onto the current model's field when the model
            // was replaced; with no model it gets null and slot 0 stops listening.
            updateRegistration(0, modelOnButtonText);
            if (modelOnButtonText != null) {
                modelOnButtonTextGet = modelOnButtonText.get();
            } else {
                modelOnButtonTextGet = null;
            }
        } else {
            modelOnButtonTextGet = null;
        }
        if ((dirtyFlags & 0x1006L) != 0L) {
            ObservableField<String> modelOnActionText;
            if (Model != null) {
                modelOnActionText = Model.getActionText();
            } else {
                modelOnActionText = null;
            }
            updateRegistration(1, modelOnActionText);
            if (modelOnActionText != null) {
                modelOnActionTextGet = modelOnActionText.get();
            } else {
                modelOnActionTextGet = null;
            }
        } else {
            modelOnActionTextGet = null;
        }
        // The click listener is not observable, so it is refreshed only when the model is replaced
        // or on a full rebind; with no model the button gets a null listener.
        modelClickListener = (dirtyFlags & 0x1004L) != 0L && Model != null ? Model.getButtonClickListener() : null;
        long upperDirty = dirtyFlags & 0x100cL;
        if (upperDirty != 0L) {
            ObservableInt modelOnUpperProgress;
            if (Model != null) {
                modelOnUpperProgress = Model.getUpperProgress();
            } else {
                modelOnUpperProgress = null;
            }
            updateRegistration(3, modelOnUpperProgress);
            if (modelOnUpperProgress != null) {
                upperProgressValue = modelOnUpperProgress.get();
            } else {
                upperProgressValue = 0;
            }
            boolean upperComplete = upperProgressValue == 100;
            // Formatted through the progressRate string resource with the raw value; the lower and
            // slot 4 values use the same resource.
            upperProgressText = upperLabel.getResources()
                    .getString(R.string.progressRate, Integer.valueOf(upperProgressValue));
            if (upperDirty != 0L) {
                if (upperComplete) {
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x80000L;
                }
            }
            // Only exactly 100 counts as complete. Example: 100 gives black text on mboundView6
            // and a VISIBLE lowerLabel; 42 gives grey text and INVISIBLE, which keeps lowerLabel's
            // space in the layout.
            if (upperComplete) {
                upperPercentColor = getColorFromResource(mboundView6, R.color.textBlackColor);
            } else {
                upperPercentColor = getColorFromResource(mboundView6, R.color.textGrayColor);
            }
            lowerLabelVisibility = upperComplete ? View.VISIBLE : View.INVISIBLE;
        } else {
            upperPercentColor = 0;
            upperProgressValue = 0;
            lowerLabelVisibility = 0;
            upperProgressText = null;
        }
        // Slot 4 reads getDownloadedBytes; its int drives both mboundView10's progress and
        // progressText's text, and is 0 with no model.
        if ((dirtyFlags & 0x1014L) != 0L) {
            ObservableInt modelOnProgressText;
            if (Model != null) {
                modelOnProgressText = Model.getDownloadedBytes();
            } else {
                modelOnProgressText = null;
            }
            updateRegistration(4, modelOnProgressText);
            if (modelOnProgressText != null) {
                progressValue = modelOnProgressText.get();
            } else {
                progressValue = 0;
            }
            progressRateText = progressText.getResources()
                    .getString(R.string.progressRate, Integer.valueOf(progressValue));
        } else {
            progressRateText = null;
            progressValue = 0;
        }
        // Mask 0x1024 covers the failed state, which chooses both the button background and the
        // statusIcon drawable, written together further down.
        long styleDirty = dirtyFlags & 0x1024L;
        if (styleDirty != 0L) {
            if (Model != null) {
                // Slot 5 watches getInstalling(), the failed state. True selects the red
                // background and the fail icon; false selects the blue background and no icon.
                modelOnButtonStyle = Model.getInstalling();
            } else {
                modelOnButtonStyle = null;
            }
            updateRegistration(5, modelOnButtonStyle);
            if (modelOnButtonStyle != null) {
                modelOnButtonStyleGet = modelOnButtonStyle.get();
            } else {
                modelOnButtonStyleGet = false;
            }
            if (styleDirty != 0L) {
                if (modelOnButtonStyleGet) {
                    dirtyFlags = dirtyFlags | 0x400000L | 0x4000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x200000L | 0x2000000L;
                }
            }
            if (modelOnButtonStyleGet) {
                failIcon = AppCompatResources.getDrawable(statusIcon.getContext(), R.drawable.ic_connect_fail);
            } else {
                failIcon = null;
            }
            // With no model the failed state reads false, so the blue background is still resolved
            // and applied.
            buttonBackground = AppCompatResources.getDrawable(updateButton.getContext(),
                    modelOnButtonStyleGet ? R.drawable.selector_bg_bt_red : R.drawable.selector_bg_bt_blue);
        } else {
            failIcon = null;
            buttonBackground = null;
            modelOnButtonStyle = null;
            modelOnButtonStyleGet = false;
        }
        long lowerDirty = dirtyFlags & 0x1044L;
        if (lowerDirty != 0L) {
            ObservableInt modelOnLowerProgress;
            if (Model != null) {
                modelOnLowerProgress = Model.getLowerProgress();
            } else {
                modelOnLowerProgress = null;
            }
            updateRegistration(6, modelOnLowerProgress);
            if (modelOnLowerProgress != null) {
                lowerProgressValue = modelOnLowerProgress.get();
            } else {
                lowerProgressValue = 0;
            }
            lowerProgressText = lowerLabel.getResources()
                    .getString(R.string.progressRate, Integer.valueOf(lowerProgressValue));
            // Same rule as the upper group: exactly 100 makes progressText VISIBLE and mboundView9
            // black; any other value, including one above 100, gives INVISIBLE and grey.
            boolean lowerComplete = lowerProgressValue == 100;
            if (lowerDirty != 0L) {
                if (lowerComplete) {
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x8000000L;
                }
            }
            progressTextVisibility = lowerComplete ? View.VISIBLE : View.INVISIBLE;
            if (lowerComplete) {
                lowerPercentColor = getColorFromResource(mboundView9, R.color.textBlackColor);
            } else {
                lowerPercentColor = getColorFromResource(mboundView9, R.color.textGrayColor);
            }
        } else {
            lowerProgressText = null;
            lowerPercentColor = 0;
            lowerProgressValue = 0;
            progressTextVisibility = 0;
        }
        if ((dirtyFlags & 0x1084L) != 0L) {
            ObservableField<String> modelOnStatusText;
            if (Model != null) {
                // Slot 7 reads getReleaseNotes, which becomes mboundView15's text.
                modelOnStatusText = Model.getReleaseNotes();
            } else {
                modelOnStatusText = null;
            }
            updateRegistration(7, modelOnStatusText);
            if (modelOnStatusText != null) {
                modelOnStatusTextGet = modelOnStatusText.get();
            } else {
                modelOnStatusTextGet = null;
            }
        } else {
            modelOnStatusTextGet = null;
        }
        // Slot 8 (getProgressVisible) shows mboundView3 or sets it GONE, so the hidden row takes
        // no space, unlike the INVISIBLE used for the button.
        long layoutDirty = dirtyFlags & 0x1104L;
        if (layoutDirty != 0L) {
            ObservableBoolean modelOnButtonLayout;
            if (Model != null) {
                modelOnButtonLayout = Model.getProgressVisible();
            } else {
                modelOnButtonLayout = null;
            }
            updateRegistration(8, modelOnButtonLayout);
            boolean modelOnButtonLayoutGet;
            if (modelOnButtonLayout != null) {
                modelOnButtonLayoutGet = modelOnButtonLayout.get();
            } else {
                modelOnButtonLayoutGet = false;
            }
            if (layoutDirty != 0L) {
                dirtyFlags |= modelOnButtonLayoutGet ? 0x40000000L : 0x20000000L;
            }
            if (!modelOnButtonLayoutGet) {
                buttonLayoutVisibility = View.GONE;
            } else {
                buttonLayoutVisibility = View.VISIBLE;
            }
        } else {
            buttonLayoutVisibility = 0;
        }
        // Mask 0x1224 adds the failed-state bit 0x20 to the success bits, because the status row's
        // visibility depends on both; the success icon itself only needs 0x1204.
        if ((dirtyFlags & 0x1224L) != 0L) {
            ObservableBoolean modelOnSuccess;
            if (Model != null) {
                modelOnSuccess = Model.getSuccess();
            } else {
                modelOnSuccess = null;
            }
            updateRegistration(9, modelOnSuccess);
            if (modelOnSuccess != null) {
                modelOnSuccessGet = modelOnSuccess.get();
            } else {
                modelOnSuccessGet = false;
            }
            if ((dirtyFlags & 0x1204L) != 0L) {
                dirtyFlags |= modelOnSuccessGet ? 0x4000L : 0x2000L;
            }
            // The 0x200000000 marker is set only when success is false; the block after this
            // branch tests it to re-read the failed state.
            if ((dirtyFlags & 0x1224L) != 0L) {
                if (modelOnSuccessGet) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
            }
            // mboundView14 gets the success drawable only when success is true; null clears an
            // icon left from an earlier pass.
            if ((dirtyFlags & 0x1204L) != 0L) {
                if (modelOnSuccessGet) {
                    successIcon = AppCompatResources.getDrawable(mboundView14.getContext(), R.drawable.ic_connect_success);
                } else {
                    successIcon = null;
                }
            } else {
                successIcon = null;
            }
        } else {
            successIcon = null;
            modelOnSuccessGet = false;
        }
        // Slot 10 (getButtonVisible) switches updateButton between VISIBLE and INVISIBLE, so its
        // space is kept while hidden.
        long visibilityDirty = dirtyFlags & 0x1404L;
        if (visibilityDirty != 0L) {
            ObservableBoolean modelOnButtonVisibility;
            if (Model != null) {
                modelOnButtonVisibility = Model.getButtonVisible();
            } else {
                modelOnButtonVisibility = null;
            }
            updateRegistration(10, modelOnButtonVisibility);
            boolean modelOnButtonVisibilityGet;
            if (modelOnButtonVisibility != null) {
                modelOnButtonVisibilityGet = modelOnButtonVisibility.get();
            } else {
                modelOnButtonVisibilityGet = false;
            }
            if (visibilityDirty != 0L) {
                dirtyFlags |= modelOnButtonVisibilityGet ? 0x100000000L : 0x80000000L;
            }
            if (!modelOnButtonVisibilityGet) {
                buttonVisibility = View.INVISIBLE;
            } else {
                buttonVisibility = View.VISIBLE;
            }
        } else {
            buttonVisibility = 0;
        }
        // No else is needed: modelOnTitleTextGet starts as null, which is what mboundView1
        // receives with no model or title field.
        if ((dirtyFlags & 0x1804L) != 0L) {
            ObservableField<String> modelOnTitleText;
            if (Model != null) {
                modelOnTitleText = Model.getTitleText();
            } else {
                modelOnTitleText = null;
            }
            updateRegistration(11, modelOnTitleText);
            if (modelOnTitleText != null) {
                modelOnTitleTextGet = modelOnTitleText.get();
            }
        }
    } else {
        buttonBackground = null;
        progressRateText = null;
        modelOnStatusTextGet = null;
        modelClickListener = null;
        modelOnActionTextGet = null;
        successIcon = null;
        modelOnButtonTextGet = null;
        failIcon = null;
        modelOnTitleTextGet = null;
        upperProgressText = null;
        lowerProgressText = null;
        buttonVisibility = 0;
        progressValue = 0;
        modelOnSuccessGet = false;
        modelOnButtonStyleGet = false;
        progressTextVisibility = 0;
        lowerPercentColor = 0;
        lowerProgressValue = 0;
        lowerLabelVisibility = 0;
        upperPercentColor = 0;
        upperProgressValue = 0;
        buttonLayoutVisibility = 0;
    }
    // the status row needs the failed state too when success is false
    if ((dirtyFlags & 0x200000000L) != 0L) {
        // The style group may not have run in this pass, e.g. when only success changed (dirty
        // 0x200), so the failed state is read again here; with no model the fallback is the style
        // group's value, which is then null.
        ObservableBoolean modelOnButtonStyleAgain = Model != null ? Model.getInstalling() : modelOnButtonStyle;
        // Registering slot 5 again keeps its listener on the field just read, the same slot the
        // style group uses.
        updateRegistration(5, modelOnButtonStyleAgain);
        if (modelOnButtonStyleAgain != null) {
            modelOnButtonStyleGet = modelOnButtonStyleAgain.get();
        }
        if ((dirtyFlags & 0x1024L) != 0L) {
            if (modelOnButtonStyleGet) {
                dirtyFlags = dirtyFlags | 0x400000L | 0x4000000L;
            } else {
                dirtyFlags = dirtyFlags | 0x200000L | 0x2000000L;
            }
        }
    }
    // From here modelOnButtonStyleGet means success or failed. Overwriting it leaves the button
    // and statusIcon as they are, because their drawables were already chosen above. Example:
    // success true and failed false gives a VISIBLE row; both false gives GONE.
    long statusDirty = dirtyFlags & 0x1224L;
    int statusLayoutVisibility;
    if (statusDirty != 0L) {
        // shown when the update either succeeded or failed
        if (modelOnSuccessGet) {
            modelOnButtonStyleGet = true;
        }
        if (statusDirty != 0L) {
            dirtyFlags |= modelOnButtonStyleGet ? 0x1000000L : 0x800000L;
        }
        if (!modelOnButtonStyleGet) {
            statusLayoutVisibility = View.GONE;
        } else {
            statusLayoutVisibility = View.VISIBLE;
        }
    } else {
        statusLayoutVisibility = 0;
    }
    // Each view write below is guarded by the same mask that computed its value, so a view is only
    // touched when its inputs were recomputed in this pass.
    if ((dirtyFlags & 0x1024L) != 0L) {
        ViewBindingAdapter.setBackground(this.updateButton, buttonBackground);
        ImageViewBindingAdapter.setImageDrawable(this.statusIcon, failIcon);
    }
    if ((dirtyFlags & 0x1004L) != 0L) {
        this.updateButton.setOnClickListener(modelClickListener);
    }
    if ((dirtyFlags & 0x1005L) != 0L) {
        TextViewBindingAdapter.setText(this.updateButton, modelOnButtonTextGet);
    }
    if ((dirtyFlags & 0x1404L) != 0L) {
        this.updateButton.setVisibility(buttonVisibility);
    }
    if ((dirtyFlags & 0x1804L) != 0L) {
        TextViewBindingAdapter.setText(this.mboundView1, modelOnTitleTextGet);
    }
    if ((dirtyFlags & 0x1014L) != 0L) {
        this.mboundView10.setProgress(progressValue);
        // progressText gets its text from slot 4 here but its visibility from the lower progress
        // group below, so the two change on different bits.
        TextViewBindingAdapter.setText(this.progressText, progressRateText);
    }
    if ((dirtyFlags & 0x1224L) != 0L) {
        this.mboundView12.setVisibility(statusLayoutVisibility);
    }
    if ((dirtyFlags & 0x1204L) != 0L) {
        ImageViewBindingAdapter.setImageDrawable(this.mboundView14, successIcon);
    }
    if ((dirtyFlags & 0x1084L) != 0L) {
        TextViewBindingAdapter.setText(this.mboundView15, modelOnStatusTextGet);
    }
    if ((dirtyFlags & 0x1006L) != 0L) {
        TextViewBindingAdapter.setText(this.mboundView2, modelOnActionTextGet);
    }
    if ((dirtyFlags & 0x1104L) != 0L) {
        this.mboundView3.setVisibility(buttonLayoutVisibility);
    }
    if ((dirtyFlags & 0x100cL) != 0L) {
        this.mboundView4.setProgress(upperProgressValue);
        this.mboundView6.setTextColor(upperPercentColor);
        // lowerLabel's visibility follows the upper progress, while its text, set in the next
        // block, follows the lower progress.
        this.lowerLabel.setVisibility(lowerLabelVisibility);
        TextViewBindingAdapter.setText(this.upperLabel, upperProgressText);
    }
    if ((dirtyFlags & 0x1044L) != 0L) {
        this.mboundView7.setProgress(lowerProgressValue);
        this.mboundView9.setTextColor(lowerPercentColor);
        this.progressText.setVisibility(progressTextVisibility);
        TextViewBindingAdapter.setText(this.lowerLabel, lowerProgressText);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1000 is in every mask, so the next executeBindings recomputes and re-applies every
      // value.
      mDirtyFlags = 4096L;
    }
    requestRebind();
  }

  public ActivityHubUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts each mapped slot by index; 12 is the number of observable slots (0 to 11) that
    // onFieldChange handles.
    super(bindingComponent, root, 12
        , (Button) bindings[16]
        , (ImageView) bindings[13]
        , (UITextView) bindings[11]
        , (UITextView) bindings[8]
        , (UITextView) bindings[5]
        );
    // Clearing each view's tag removes the marker data binding used to map it; invalidateAll at
    // the end schedules the first full bind.
    this.updateButton.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    if (bindings[17] != null) {
      this.mboundView17 = LayoutTitlebarBinding.bind((View) bindings[17]);
    } else {
      this.mboundView17 = null;
    }
    this.mboundView1 = (UITextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView10 = (UpdateProgressBar) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView12 = (LinearLayout) bindings[12];
    this.mboundView12.setTag(null);
    this.mboundView14 = (ImageView) bindings[14];
    this.mboundView14.setTag(null);
    this.mboundView15 = (UITextView) bindings[15];
    this.mboundView15.setTag(null);
    this.mboundView2 = (UITextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (UpdateProgressBar) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView6 = (UITextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (UpdateProgressBar) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView9 = (UITextView) bindings[9];
    this.mboundView9.setTag(null);
    this.statusIcon.setTag(null);
    this.progressText.setTag(null);
    this.lowerLabel.setTag(null);
    this.upperLabel.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet;
    // Only variable id 2, the one setModel announces through notifyPropertyChanged, is accepted;
    // any other id returns false and stores nothing.
    if (2 == variableId) {
      setModel((com.solmeno.id3.ui.module.hub.xmlmodel.HubUpdateXmlModel) variable);
      variableSet = true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
