/*
 * Binds a SystemIntegrationXmlModel to a screen with four expandable rows, each with its own click
 * listener, arrow and content view, plus a link button and an image. The model and six observables
 * inside it each own a listener slot (0 to 6) and a dirty bit (0x1 to 0x40), and invalidateAll
 * sets 0x80. Every mask tested in executeBindings includes 0x1 and 0x80, so a new model or a full
 * invalidate refreshes every view. Observable changes reach onFieldChange, which sets a bit so the
 * framework schedules a rebind. executeBindings then snapshots and clears the bits, reads the
 * observables, derives arrows, visibilities, listeners and link text, and writes only the views
 * whose masks match.
 */
package com.solmeno.id3.ui.databinding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.app.ViewBindingAdapterKt;
import com.solmeno.id3.ui.module.integration.xmlmodel.SystemIntegrationXmlModel;
import com.solmeno.id3.ui.view.UIShadowLayout;

import androidx.databinding.DataBindingComponent;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivitySystemIntegrationBindingImpl extends ActivitySystemIntegrationBinding {

    /**
     * Null: no include layouts are described to mapBindings, so the title bar at slot 19 is bound
     * by hand in the constructor instead.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding tag to fixed slots in the bindings array; the static
     * block places them at 20 to 25, after the slots 0 to 19 used by the other views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 20 to 25 hold the scroll view, the card and the four icons that the superclass
        // constructor receives.
        sViewsWithIds.put(com.smarthome.app.connector.R.id.scrollView, 20);
        sViewsWithIds.put(com.smarthome.app.connector.R.id.cardView, 21);
        sViewsWithIds.put(com.smarthome.app.connector.R.id.iv1, 22);
        sViewsWithIds.put(com.smarthome.app.connector.R.id.iv2, 23);
        sViewsWithIds.put(com.smarthome.app.connector.R.id.iv3, 24);
        sViewsWithIds.put(com.smarthome.app.connector.R.id.iv4, 25);
    }

    public final Button linkButton;
    public final RelativeLayout secondRow;
    public final RelativeLayout firstRow;
    public final View dividerOne;
    public final View dividerTwo;
    public final View dividerThree;
    public final LinearLayout linearContainer;
    public final RelativeLayout fourthRow;
    public final ImageView imageView;
    public final RelativeLayout thirdRow;
    public final ConstraintLayout mboundView0;
    public final LayoutTitlebarBinding layoutTitleBinding;
    /**
     * Bits: 0x1 model, 0x2 amazonVisible, 0x4 linkState, 0x8 image, 0x10 iftttVisible, 0x20
     * googleVisible, 0x40 smartVisible, 0x80 full invalidate. Bits above 0xff are set only on the
     * local copy inside executeBindings and are never written back here. The starting value of -1
     * (all bits set) is replaced by 0x80 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 26-slot array with the views it finds by tag or through
     * the id table, then hands that array to the other constructor.
     */
    public ActivitySystemIntegrationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    public ActivitySystemIntegrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots (0 to 6) this binding registers listeners in. Each
        // cast must match the view type at that index in the layout, or a ClassCastException is
        // thrown here.
        super(bindingComponent, root, 7
                , (UIShadowLayout) bindings[21]
                , (ImageView) bindings[2]
                , (ImageView) bindings[5]
                , (ImageView) bindings[8]
                , (ImageView) bindings[11]
                , (ImageView) bindings[22]
                , (ImageView) bindings[23]
                , (ImageView) bindings[24]
                , (ImageView) bindings[25]
                , (NestedScrollView) bindings[20]
                , (TextView) bindings[14]
                , (TextView) bindings[13]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
        );
        // Clearing the tags removes the binding markers mapBindings used to locate these views.
        this.amazonArrow.setTag(null);
        this.googleArrow.setTag(null);
        this.iftttArrow.setTag(null);
        this.smartArrow.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // When slot 19 is null, layoutTitleBinding stays null, so callers must check it before
        // use.
        this.layoutTitleBinding = bindings[19] != null ? LayoutTitlebarBinding.bind((View) bindings[19]) : null;
        this.firstRow = (RelativeLayout) bindings[1];
        this.firstRow.setTag(null);
        this.secondRow = (RelativeLayout) bindings[10];
        this.secondRow.setTag(null);
        this.linearContainer = (LinearLayout) bindings[12];
        this.linearContainer.setTag(null);
        this.imageView = (ImageView) bindings[17];
        this.imageView.setTag(null);
        this.linkButton = (Button) bindings[18];
        this.linkButton.setTag(null);
        this.dividerOne = (View) bindings[3];
        this.dividerOne.setTag(null);
        this.thirdRow = (RelativeLayout) bindings[4];
        this.thirdRow.setTag(null);
        this.dividerTwo = (View) bindings[6];
        this.dividerTwo.setTag(null);
        this.fourthRow = (RelativeLayout) bindings[7];
        this.fourthRow.setTag(null);
        this.dividerThree = (View) bindings[9];
        this.dividerThree.setTag(null);
        this.amazonContent.setTag(null);
        this.googleContent.setTag(null);
        this.iftttContent.setTag(null);
        this.smartContent.setTag(null);
        // setRootTag links root back to this binding. invalidateAll schedules the first full bind,
        // so it has to come after every field above is assigned, because executeBindings touches
        // those fields.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x80 alone is enough, because every view mask in
            // executeBindings includes it.
            mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Looks only at this binding's own bits; the nested title bar binding's pending state
            // is not consulted.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only variable id 2 is accepted, the same id setXmlModel passes to notifyPropertyChanged;
        // any other id returns false. An object that is not a SystemIntegrationXmlModel with id 2
        // fails the cast.
        if (2 == variableId) {
            setXmlModel((SystemIntegrationXmlModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setXmlModel(SystemIntegrationXmlModel xmlModel) {
        // Moves the slot-0 listener from the previous model to the new one, or drops it for null,
        // so changes on the old model stop marking this binding dirty.
        updateRegistration(0, xmlModel);
        this.xmlModel = xmlModel;
        synchronized (this) {
            // 0x1 is in every mask executeBindings tests, so replacing the model recomputes every
            // view. With a null model that also sets the click listeners to null.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 2 changed; requestRebind then schedules
        // the pass that applies it.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, and each case maps one slot
        // to its dirty bit. Returning true asks the framework to rebind; returning false ignores
        // the change.
        switch (localFieldId) {
            case 0:
                return onChangeModel((SystemIntegrationXmlModel) object, fieldId);
            case 1:
                return onChangeModelAmazonVisible((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeModelLinkState((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeModelImage((ObservableField<Object>) object, fieldId);
            case 4:
                return onChangeModelIftttVisible((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeModelGoogleVisible((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeModelSmartVisible((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 is the whole-object notification that BaseObservable.notifyChange sends, which
     * ObservableBoolean and ObservableField use on set. Any other property id of the model is
     * ignored and causes no rebind.
     */
    public final boolean onChangeModel(SystemIntegrationXmlModel model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3 maps to bit 0x8, which only the image update under mask 0x89 reacts to.
     */
    public final boolean onChangeModelImage(ObservableField<Object> modelImage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2 maps to bit 0x4, which only the link button listener and text updates (masks 0x81 and
     * 0x85) depend on.
     */
    public final boolean onChangeModelLinkState(ObservableBoolean modelLinkState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 maps to bit 0x2. Amazon expansion also feeds the row, container and divider
     * visibilities, so 0x2 appears in masks 0x83, 0xb3, 0xd3, 0xe3 and 0xf3.
     */
    public final boolean onChangeModelAmazonVisible(ObservableBoolean modelAmazonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5 maps to bit 0x20, which appears in masks 0xa1, 0xb3, 0xe3, 0xf1 and 0xf3.
     */
    public final boolean onChangeModelGoogleVisible(ObservableBoolean modelGoogleVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4 maps to bit 0x10, which appears in masks 0x91, 0xb3, 0xd3, 0xf1 and 0xf3.
     */
    public final boolean onChangeModelIftttVisible(ObservableBoolean modelIftttVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 6 maps to bit 0x40, which appears in masks 0xc1, 0xd3, 0xe3, 0xf1 and 0xf3.
     */
    public final boolean onChangeModelSmartVisible(ObservableBoolean modelSmartVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock: a change that lands while this pass runs sets fresh
        // bits in mDirtyFlags and gets its own later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SystemIntegrationXmlModel model = xmlModel;
        ObservableBoolean iftttVisibleField = null;
        boolean amazonVisible;
        int amazonContentVisibility;
        int smartContentVisibility;
        Drawable iftttArrowDrawable;
        String linkButtonText;
        Drawable smartArrowDrawable;
        View.OnClickListener linkClickListener;
        View.OnClickListener googleClickListener;
        boolean googleVisible;
        View.OnClickListener iftttClickListener;
        Drawable googleArrowDrawable;
        Object imageValue;
        boolean iftttVisible;
        Drawable amazonArrowDrawable;
        int googleContentVisibility;
        int iftttContentVisibility;
        View.OnClickListener smartClickListener;
        View.OnClickListener amazonClickListener;
        boolean smartVisible;
        ObservableBoolean googleVisibleField;
        // 0xff covers all eight real bits. Outside it every local keeps its null, 0 or false
        // default, and the guards on the view writes keep those defaults from reaching any view.
        if ((0xffL & dirtyFlags) != 0L) {
            // Listeners are plain getters with no observable slot, so they are read only on a new
            // model or a full invalidate. A null model yields null listeners, which removes the
            // row and button click handlers.
            if ((dirtyFlags & 0x81L) != 0L && model != null) {
                smartClickListener = model.getSmartClickListener();
                linkClickListener = model.getLinkClickListener();
                googleClickListener = model.getGoogleClickListener();
                iftttClickListener = model.getIftttClickListener();
                amazonClickListener = model.getAmazonClickListener();
            } else {
                smartClickListener = null;
                linkClickListener = null;
                googleClickListener = null;
                iftttClickListener = null;
                amazonClickListener = null;
            }
            // 0xf3 is every bit except linkState and image. The amazon and smart values are needed
            // for their own arrows and also for the row, container and divider visibilities
            // derived further down.
            if ((dirtyFlags & 0xf3L) != 0L) {
                ObservableBoolean amazonVisibleField;
                ObservableBoolean smartVisibleField;
                if (model != null) {
                    amazonVisibleField = model.getAmazonVisible();
                    smartVisibleField = model.getSmartVisible();
                } else {
                    amazonVisibleField = null;
                    smartVisibleField = null;
                }
                // Registering on every pass keeps slots 1 and 6 pointed at whatever observables
                // the current model returns; passing null detaches them.
                updateRegistration(1, amazonVisibleField);
                updateRegistration(6, smartVisibleField);
                if (amazonVisibleField != null) {
                    amazonVisible = amazonVisibleField.get();
                } else {
                    amazonVisible = false;
                }
                // Bits above 0xff record which way a boolean went. They exist only in this local
                // copy, and some of them gate re-reads further down.
                if ((dirtyFlags & 0x83L) != 0L) {
                    long flags;
                    long extraFlag;
                    if (amazonVisible) {
                        flags = dirtyFlags | 0x20000L;
                        extraFlag = 137438953472L;
                    } else {
                        flags = dirtyFlags | 0x10000L;
                        extraFlag = 68719476736L;
                    }
                    dirtyFlags = flags | extraFlag;
                }
                if ((dirtyFlags & 0xf3L) != 0L) {
                    // When amazon is hidden this sets 0x4000000, which triggers the googleVisible
                    // re-read below, because amazon-or-Google then depends on Google alone.
                    dirtyFlags |= amazonVisible ? 134217728L : 67108864L;
                }
                if ((dirtyFlags & 0xd3L) != 0L) {
                    // When amazon is hidden this sets 0x400000000000, which triggers the
                    // iftttVisible re-read below, because amazon-or-IFTTT then depends on IFTTT
                    // alone.
                    dirtyFlags |= amazonVisible ? 140737488355328L : 70368744177664L;
                }
                if (smartVisibleField != null) {
                    smartVisible = smartVisibleField.get();
                } else {
                    smartVisible = false;
                }
                if ((dirtyFlags & 0xc1L) != 0L) {
                    long flags;
                    long extraFlag;
                    if (smartVisible) {
                        flags = dirtyFlags | 0x20000000000L;
                        extraFlag = 8796093022208L;
                    } else {
                        flags = dirtyFlags | 0x10000000000L;
                        extraFlag = 4398046511104L;
                    }
                    dirtyFlags = flags | extraFlag;
                }
                if ((dirtyFlags & 0xf3L) != 0L) {
                    dirtyFlags |= smartVisible ? 144115188075855872L : 72057594037927936L;
                }
                // Expanded content is VISIBLE (0) with the up arrow; collapsed content is GONE (8)
                // with the down arrow. A null field counts as collapsed.
                if ((dirtyFlags & 0x83L) != 0L) {
                    amazonContentVisibility = amazonVisible ? 0 : 8;
                    Context context = amazonArrow.getContext();
                    if (amazonVisible) {
                        amazonArrowDrawable = AppCompatResources.getDrawable(context, com.smarthome.app.connector.R.drawable.ic_arrow_up);
                    } else {
                        amazonArrowDrawable = AppCompatResources.getDrawable(context, com.smarthome.app.connector.R.drawable.ic_arrow_down);
                    }
                } else {
                    // These defaults never reach a view, because the amazon arrow and content are
                    // written only under the same 0x83 mask.
                    amazonArrowDrawable = null;
                    amazonContentVisibility = 0;
                }
                if ((dirtyFlags & 0xc1L) != 0L) {
                    Context context = smartArrow.getContext();
                    if (smartVisible) {
                        smartArrowDrawable = AppCompatResources.getDrawable(context, com.smarthome.app.connector.R.drawable.ic_arrow_up);
                    } else {
                        smartArrowDrawable = AppCompatResources.getDrawable(context, com.smarthome.app.connector.R.drawable.ic_arrow_down);
                    }
                    if (!smartVisible) {
                        smartContentVisibility = 8;
                    } else {
                        smartContentVisibility = 0;
                    }
                } else {
                    smartArrowDrawable = null;
                    smartContentVisibility = 0;
                }
            } else {
                // Only linkState or image is dirty here. Every later use of these values is
                // guarded by a mask inside 0xf3, which is zero in this case.
                amazonArrowDrawable = null;
                smartArrowDrawable = null;
                smartContentVisibility = 0;
                amazonVisible = false;
                smartVisible = false;
                amazonContentVisibility = 0;
            }
            // The text is link_disconnect while linkState is true and link_now otherwise. A null
            // model or a null field counts as not linked.
            long linkDirty = dirtyFlags & 0x85L;
            if (linkDirty != 0L) {
                ObservableBoolean linkStateField;
                if (model != null) {
                    linkStateField = model.getLinkState();
                } else {
                    linkStateField = null;
                }
                updateRegistration(2, linkStateField);
                boolean linked;
                if (linkStateField != null) {
                    linked = linkStateField.get();
                } else {
                    linked = false;
                }
                if (linkDirty != 0L) {
                    dirtyFlags |= linked ? 524288L : 262144L;
                }
                Resources resources;
                int textRes;
                if (linked) {
                    resources = linkButton.getResources();
                    textRes = com.smarthome.app.connector.R.string.link_disconnect;
                } else {
                    resources = linkButton.getResources();
                    textRes = com.smarthome.app.connector.R.string.link_now;
                }
                linkButtonText = resources.getString(textRes);
            } else {
                linkButtonText = null;
            }
            // The image is kept as a raw Object and handed to imageUri, which decides how to load
            // it. A null model or field gives null.
            if ((dirtyFlags & 0x89L) != 0L) {
                ObservableField<Object> imageField;
                if (model != null) {
                    imageField = model.getImage();
                } else {
                    imageField = null;
                }
                updateRegistration(3, imageField);
                if (imageField != null) {
                    imageValue = imageField.get();
                } else {
                    imageValue = null;
                }
            } else {
                imageValue = null;
            }
            // IFTTT follows the same steps as amazon: register slot 4, read the flag (false if
            // absent), then choose the arrow and the content visibility.
            long iftttDirty = dirtyFlags & 0x91L;
            if (iftttDirty != 0L) {
                if (model != null) {
                    iftttVisibleField = model.getIftttVisible();
                } else {
                    iftttVisibleField = null;
                }
                updateRegistration(4, iftttVisibleField);
                if (iftttVisibleField != null) {
                    iftttVisible = iftttVisibleField.get();
                } else {
                    iftttVisible = false;
                }
                if (iftttDirty != 0L) {
                    if (iftttVisible) {
                        dirtyFlags = dirtyFlags | 0x800000L | 0x20000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x400000L | 0x10000000L;
                    }
                }
                iftttContentVisibility = iftttVisible ? 0 : 8;
                iftttArrowDrawable = AppCompatResources.getDrawable(iftttArrow.getContext(),
                        iftttVisible ? com.smarthome.app.connector.R.drawable.ic_arrow_up
                        : com.smarthome.app.connector.R.drawable.ic_arrow_down);
            } else {
                iftttArrowDrawable = null;
                iftttVisibleField = null;
                iftttVisible = false;
                iftttContentVisibility = 0;
            }
            // Google's flag is read for 0xf1 (its own views plus the first-row check), but its
            // arrow and content are recomputed only for 0xa1.
            if ((dirtyFlags & 0xf1L) != 0L) {
                if (model != null) {
                    googleVisibleField = model.getGoogleVisible();
                } else {
                    googleVisibleField = null;
                }
                updateRegistration(5, googleVisibleField);
                if (googleVisibleField != null) {
                    googleVisible = googleVisibleField.get();
                } else {
                    googleVisible = false;
                }
                if ((dirtyFlags & 0xa1L) != 0L) {
                    if (googleVisible) {
                        dirtyFlags = dirtyFlags | 0x8000L | 0x200000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x4000L | 0x100000000L;
                    }
                }
                if ((dirtyFlags & 0xf1L) != 0L) {
                    // When Google is hidden this sets 0x4000000000, part of the mask that triggers
                    // the IFTTT re-read before the third divider is derived.
                    dirtyFlags |= googleVisible ? 549755813888L : 274877906944L;
                }
                if ((dirtyFlags & 0xa1L) != 0L) {
                    googleContentVisibility = googleVisible ? 0 : 8;
                    googleArrowDrawable = AppCompatResources.getDrawable(googleArrow.getContext(),
                            googleVisible ? com.smarthome.app.connector.R.drawable.ic_arrow_up
                            : com.smarthome.app.connector.R.drawable.ic_arrow_down);
                } else {
                    googleArrowDrawable = null;
                    googleContentVisibility = 0;
                }
            } else {
                googleArrowDrawable = null;
                googleVisibleField = null;
                googleVisible = false;
                googleContentVisibility = 0;
            }
        } else {
            iftttArrowDrawable = null;
            googleArrowDrawable = null;
            smartClickListener = null;
            smartArrowDrawable = null;
            amazonArrowDrawable = null;
            amazonClickListener = null;
            googleVisibleField = null;
            iftttClickListener = null;
            googleClickListener = null;
            linkClickListener = null;
            imageValue = null;
            linkButtonText = null;
            googleContentVisibility = 0;
            iftttContentVisibility = 0;
            smartContentVisibility = 0;
            amazonVisible = false;
            smartVisible = false;
            amazonContentVisibility = 0;
            googleVisible = false;
            iftttVisible = false;
        }
        // Brings in the IFTTT value even when the IFTTT block above did not run. When the model is
        // null, iftttVisibleField keeps whatever it held earlier in this pass.
        if ((dirtyFlags & 0x400000000000L) != 0L) {
            if (model != null) {
                iftttVisibleField = model.getIftttVisible();
            }
            updateRegistration(4, iftttVisibleField);
            if (iftttVisibleField != null) {
                iftttVisible = iftttVisibleField.get();
            }
            if ((dirtyFlags & 0x91L) != 0L) {
                if (iftttVisible) {
                    dirtyFlags = dirtyFlags | 0x800000L | 0x20000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x400000L | 0x10000000L;
                }
            }
        }
        // Same for Google, triggered when amazon is hidden, so amazon-or-Google below uses the
        // current Google value.
        if ((dirtyFlags & 0x4000000L) != 0L) {
            if (model != null) {
                googleVisibleField = model.getGoogleVisible();
            }
            updateRegistration(5, googleVisibleField);
            if (googleVisibleField != null) {
                googleVisible = googleVisibleField.get();
            }
            if ((dirtyFlags & 0xa1L) != 0L) {
                if (googleVisible) {
                    dirtyFlags = dirtyFlags | 0x8000L | 0x200000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x4000L | 0x100000000L;
                }
            }
            if ((dirtyFlags & 0xf1L) != 0L) {
                dirtyFlags |= googleVisible ? 549755813888L : 274877906944L;
            }
        }
        // The derived flags are built by short-circuit ORs: pairs first (smart-or-amazon,
        // amazon-or-Google, amazon-or-IFTTT), then the three- and four-way combinations used for
        // rows, container and dividers.
        long smartOrAmazonDirty = dirtyFlags & 0xf3L;
        boolean smartOrAmazon;
        if (smartOrAmazonDirty != 0L) {
            if (smartVisible) {
                smartOrAmazon = true;
            } else {
                smartOrAmazon = amazonVisible;
            }
            if (smartOrAmazonDirty != 0L) {
                dirtyFlags |= smartOrAmazon ? 2305843009213693952L : 1152921504606846976L;
            }
        } else {
            smartOrAmazon = false;
        }
        boolean amazonOrGoogle;
        if ((dirtyFlags & 0xf3L) != 0L) {
            if (amazonVisible) {
                amazonOrGoogle = true;
            } else {
                amazonOrGoogle = googleVisible;
            }
            if ((dirtyFlags & 0xe3L) != 0L) {
                dirtyFlags |= amazonOrGoogle ? 2147483648L : 1073741824L;
            }
            if ((dirtyFlags & 0xf3L) != 0L) {
                dirtyFlags |= amazonOrGoogle ? 34359738368L : 17179869184L;
            }
        } else {
            amazonOrGoogle = false;
        }
        long amazonOrIftttDirty = dirtyFlags & 0xd3L;
        boolean amazonOrIfttt;
        if (amazonOrIftttDirty != 0L) {
            if (amazonVisible) {
                amazonOrIfttt = true;
            } else {
                amazonOrIfttt = iftttVisible;
            }
            if (amazonOrIftttDirty != 0L) {
                dirtyFlags |= amazonOrIfttt ? 36028797018963968L : 18014398509481984L;
            }
        } else {
            amazonOrIfttt = false;
        }
        // The fourth row, which carries the IFTTT listener, is GONE when amazon, Google or smart
        // is expanded. For example amazon false, Google false and smart true gives GONE; all three
        // false gives VISIBLE.
        long fourthRowDirty = dirtyFlags & 0xe3L;
        int fourthRowVisibility;
        if (fourthRowDirty != 0L) {
            boolean amazonGoogleOrSmart;
            if (amazonOrGoogle) {
                amazonGoogleOrSmart = true;
            } else {
                amazonGoogleOrSmart = smartVisible;
            }
            if (fourthRowDirty != 0L) {
                dirtyFlags |= amazonGoogleOrSmart ? 2048L : 1024L;
            }
            fourthRowVisibility = amazonGoogleOrSmart ? 8 : 0;
        } else {
            fourthRowVisibility = 0;
        }
        // Triggered by 0x400000000, set when amazon-or-Google is false, because
        // amazon-Google-or-IFTTT then needs the IFTTT value.
        if ((dirtyFlags & 0x400000000L) != 0L) {
            if (model != null) {
                iftttVisibleField = model.getIftttVisible();
            }
            updateRegistration(4, iftttVisibleField);
            if (iftttVisibleField != null) {
                iftttVisible = iftttVisibleField.get();
            }
            if ((dirtyFlags & 0x91L) != 0L) {
                if (iftttVisible) {
                    dirtyFlags = dirtyFlags | 0x800000L | 0x20000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x400000L | 0x10000000L;
                }
            }
        }
        // Triggered by 0x1000000000000000, set when smart-or-amazon is false, because
        // smart-amazon-or-Google then needs the Google value.
        if ((dirtyFlags & 0x1000000000000000L) != 0L) {
            if (model != null) {
                googleVisibleField = model.getGoogleVisible();
            }
            updateRegistration(5, googleVisibleField);
            if (googleVisibleField != null) {
                googleVisible = googleVisibleField.get();
            }
            if ((dirtyFlags & 0xa1L) != 0L) {
                long flags;
                long extraFlag;
                if (googleVisible) {
                    flags = dirtyFlags | 0x8000L;
                    extraFlag = 8589934592L;
                } else {
                    flags = dirtyFlags | 0x4000L;
                    extraFlag = 4294967296L;
                }
                dirtyFlags = flags | extraFlag;
            }
            if ((dirtyFlags & 0xf1L) != 0L) {
                dirtyFlags |= googleVisible ? 549755813888L : 274877906944L;
            }
        }
        // The third row, which carries the Google listener, is GONE when amazon, IFTTT or smart is
        // expanded.
        long thirdRowDirty = dirtyFlags & 0xd3L;
        int thirdRowVisibility;
        if (thirdRowDirty != 0L) {
            boolean amazonIftttOrSmart;
            if (amazonOrIfttt) {
                amazonIftttOrSmart = true;
            } else {
                amazonIftttOrSmart = smartVisible;
            }
            if (thirdRowDirty != 0L) {
                dirtyFlags |= amazonIftttOrSmart ? 8192L : 4096L;
            }
            if (amazonIftttOrSmart) {
                thirdRowVisibility = 8;
            } else {
                thirdRowVisibility = 0;
            }
        } else {
            thirdRowVisibility = 0;
        }
        // The second row, which carries the smart listener, is GONE when amazon, Google or IFTTT
        // is expanded. The 0xb3 test leaves it at 0 when only smart changed, which matches the
        // 0xb3 guard on its write.
        long combinedDirty = dirtyFlags & 0xf3L;
        boolean amazonGoogleOrIfttt;
        boolean smartAmazonOrGoogle;
        int secondRowVisibility;
        if (combinedDirty != 0L) {
            if (amazonOrGoogle) {
                amazonGoogleOrIfttt = true;
            } else {
                amazonGoogleOrIfttt = iftttVisible;
            }
            if (smartOrAmazon) {
                smartAmazonOrGoogle = true;
            } else {
                smartAmazonOrGoogle = googleVisible;
            }
            if (combinedDirty != 0L) {
                dirtyFlags |= amazonGoogleOrIfttt ? 2097152L : 1048576L;
            }
            if ((dirtyFlags & 0xb3L) != 0L) {
                dirtyFlags |= amazonGoogleOrIfttt ? 576460752303423488L : 288230376151711744L;
            }
            if ((dirtyFlags & 0xf3L) != 0L) {
                dirtyFlags |= smartAmazonOrGoogle ? 33554432L : 16777216L;
            }
            secondRowVisibility = (dirtyFlags & 0xb3L) != 0L && amazonGoogleOrIfttt ? 8 : 0;
        } else {
            amazonGoogleOrIfttt = false;
            secondRowVisibility = 0;
            smartAmazonOrGoogle = false;
        }
        // anyVisible is true when any of the four sections is expanded. Then the container becomes
        // VISIBLE and dividers one and two become GONE; with none expanded the container is GONE
        // and those dividers show.
        long containerDirty = dirtyFlags & 0xf3L;
        int containerVisibility;
        int dividerVisibility;
        if (containerDirty != 0L) {
            boolean anyVisible;
            if (amazonGoogleOrIfttt) {
                anyVisible = true;
            } else {
                anyVisible = smartVisible;
            }
            if (containerDirty != 0L) {
                long flags;
                long extraFlag;
                if (anyVisible) {
                    flags = dirtyFlags | 0x8000000000000L;
                    extraFlag = 9007199254740992L;
                } else {
                    flags = dirtyFlags | 0x4000000000000L;
                    extraFlag = 4503599627370496L;
                }
                dirtyFlags = flags | extraFlag;
            }
            containerVisibility = anyVisible ? 0 : 8;
            if (anyVisible) {
                dividerVisibility = 8;
            } else {
                dividerVisibility = 0;
            }
        } else {
            containerVisibility = 0;
            dividerVisibility = 0;
        }
        // Runs when Google is hidden or smart-amazon-or-Google is false. It uses the model's field
        // and falls back to the field read earlier in this pass when the model is null.
        if ((dirtyFlags & 0x4001000000L) != 0L) {
            ObservableBoolean iftttField = model != null ? model.getIftttVisible() : iftttVisibleField;
            updateRegistration(4, iftttField);
            if (iftttField != null) {
                iftttVisible = iftttField.get();
            }
            if ((dirtyFlags & 0x91L) != 0L) {
                if (iftttVisible) {
                    dirtyFlags = dirtyFlags | 0x800000L | 0x20000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x400000L | 0x10000000L;
                }
            }
        }
        // The third divider follows the same any-of-four rule as the other two, built here from
        // smart-amazon-or-Google plus IFTTT.
        long dividerThreeDirty = dirtyFlags & 0xf3L;
        int dividerThreeVisibility;
        if (dividerThreeDirty != 0L) {
            boolean anyOfAll;
            if (smartAmazonOrGoogle) {
                anyOfAll = true;
            } else {
                anyOfAll = iftttVisible;
            }
            if (dividerThreeDirty != 0L) {
                dirtyFlags |= anyOfAll ? 562949953421312L : 281474976710656L;
            }
            if (anyOfAll) {
                dividerThreeVisibility = 8;
            } else {
                dividerThreeVisibility = 0;
            }
        } else {
            dividerThreeVisibility = 0;
        }
        // From here iftttVisible holds Google-or-IFTTT, and below smartVisible holds that or
        // smart. Neither local keeps its own flag after this point; the IFTTT and smart arrows
        // were computed above.
        long googleOrIftttDirty = dirtyFlags & 0xf1L;
        if (googleOrIftttDirty != 0L) {
            if (googleVisible) {
                iftttVisible = true;
            }
            if (googleOrIftttDirty != 0L) {
                dirtyFlags |= iftttVisible ? 512L : 256L;
            }
        } else {
            iftttVisible = false;
        }
        // The first row, which carries the amazon listener, is GONE when Google, IFTTT or smart is
        // expanded. For example, with only Google true the first, second and fourth rows are GONE
        // and the third stays VISIBLE.
        long firstRowDirty = dirtyFlags & 0xf1L;
        int firstRowVisibility;
        if (firstRowDirty != 0L) {
            if (iftttVisible) {
                smartVisible = true;
            }
            if (firstRowDirty != 0L) {
                dirtyFlags |= smartVisible ? 35184372088832L : 17592186044416L;
            }
            firstRowVisibility = smartVisible ? 8 : 0;
        } else {
            firstRowVisibility = 0;
        }
        // View writes start here. Each group is guarded by the mask of the bits its values depend
        // on, so an unrelated change such as a new image leaves visibilities untouched.
        if ((dirtyFlags & 0x83L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(amazonArrow, amazonArrowDrawable);
            amazonContent.setVisibility(amazonContentVisibility);
        }
        if ((dirtyFlags & 0xa1L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(googleArrow, googleArrowDrawable);
            googleContent.setVisibility(googleContentVisibility);
        }
        if ((dirtyFlags & 0x91L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(iftttArrow, iftttArrowDrawable);
            iftttContent.setVisibility(iftttContentVisibility);
        }
        if ((0xc1L & dirtyFlags) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(smartArrow, smartArrowDrawable);
            smartContent.setVisibility(smartContentVisibility);
        }
        // Click handlers by row: the first row gets the amazon listener, the second smart, the
        // third Google and the fourth IFTTT.
        if ((0x81L & dirtyFlags) != 0L) {
            firstRow.setOnClickListener(amazonClickListener);
            secondRow.setOnClickListener(smartClickListener);
            linkButton.setOnClickListener(linkClickListener);
            thirdRow.setOnClickListener(googleClickListener);
            fourthRow.setOnClickListener(iftttClickListener);
        }
        if ((dirtyFlags & 0xf1L) != 0L) {
            firstRow.setVisibility(firstRowVisibility);
        }
        if ((0xb3L & dirtyFlags) != 0L) {
            secondRow.setVisibility(secondRowVisibility);
        }
        // The container and all three dividers share mask 0xf3, so they always update together.
        if ((dirtyFlags & 0xf3L) != 0L) {
            linearContainer.setVisibility(containerVisibility);
            dividerOne.setVisibility(dividerVisibility);
            dividerTwo.setVisibility(dividerVisibility);
            dividerThree.setVisibility(dividerThreeVisibility);
        }
        if ((0x89L & dirtyFlags) != 0L) {
            // Only the image value is supplied; the remaining five arguments are passed as null.
            ViewBindingAdapterKt.imageUri(imageView, imageValue, null, null, null, null, null);
        }
        if ((0x85L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(linkButton, linkButtonText);
        }
        if ((dirtyFlags & 0xd3L) != 0L) {
            thirdRow.setVisibility(thirdRowVisibility);
        }
        if ((dirtyFlags & 0xe3L) != 0L) {
            fourthRow.setVisibility(fourthRowVisibility);
        }
    }
}
