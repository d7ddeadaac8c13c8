/*
 * Binds the FAQ screen's rows to a HelpXmlModel by giving each of rows two to twenty the click
 * listener the model returns for it; the root row, rowOne, gets none. setModel stores the model,
 * observes it in slot 0 and sets dirty bit 0x1, while invalidateAll sets bit 0x2, and either one
 * requests a rebind. executeBindings takes and clears the bits under the object's lock. When
 * either bit is set, it rereads all nineteen listeners and reassigns them in one step. There is no
 * per-row tracking, so any change refreshes every row.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.help.xmlmodel.HelpXmlModel;

import androidx.databinding.DataBindingComponent;

public class ActivityFaqBindingImpl extends ActivityFaqBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

        static {
            sIncludes  = null;
            // With no id map, every view in the bindings array is found through its binding tag.
            sViewsWithIds = null;
        }
        public final LinearLayout rowOne;
        public final LayoutTitlebarBinding titlebar;

        public final LinearLayout rowTwo;

        public final LinearLayout rowThree;

        public final LinearLayout rowFour;

        public final LinearLayout rowFive;

        public final LinearLayout rowSix;

        public final LinearLayout rowSeven;

        public final LinearLayout rowEight;

        public final LinearLayout rowNine;

        public final LinearLayout rowTen;

        public final LinearLayout rowEleven;

        public final LinearLayout rowTwelve;

        public final LinearLayout rowThirteen;

        public final LinearLayout rowFourteen;

        public final LinearLayout rowFifteen;

        public final LinearLayout rowSixteen;

        public final LinearLayout rowSeventeen;

        public final LinearLayout rowEighteen;

        public final LinearLayout rowNineteen;

        public final LinearLayout rowTwenty;

        public ActivityFaqBindingImpl(DataBindingComponent bindingComponent, View root) {
            // mapBindings fills 21 slots: the root row at 0, the other nineteen rows at 1 to 19,
            // and the included title bar at 20.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
        }
        public ActivityFaqBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // A single observable slot, slot 0, holds the registration on the model.
            super(bindingComponent, root, 1
                );
            // The title bar may be absent from the layout, which leaves the titlebar field null.
            this.titlebar = bindings[20] != null ? LayoutTitlebarBinding.bind((View) bindings[20]) : null;
            this.rowOne = (LinearLayout) bindings[0];
            // Clearing the tag frees it once mapBindings has used it to locate the view.
            this.rowOne.setTag(null);
            this.rowTwo = (LinearLayout) bindings[1];
            this.rowTwo.setTag(null);
            // Array indexes do not follow the row names: rows three to twelve sit at 10 to 19, and
            // rows thirteen to twenty sit at 2 to 9.
            this.rowThree = (LinearLayout) bindings[10];
            this.rowThree.setTag(null);
            this.rowFour = (LinearLayout) bindings[11];
            this.rowFour.setTag(null);
            this.rowFive = (LinearLayout) bindings[12];
            this.rowFive.setTag(null);
            this.rowSix = (LinearLayout) bindings[13];
            this.rowSix.setTag(null);
            this.rowSeven = (LinearLayout) bindings[14];
            this.rowSeven.setTag(null);
            this.rowEight = (LinearLayout) bindings[15];
            this.rowEight.setTag(null);
            this.rowNine = (LinearLayout) bindings[16];
            this.rowNine.setTag(null);
            this.rowTen = (LinearLayout) bindings[17];
            this.rowTen.setTag(null);
            this.rowEleven = (LinearLayout) bindings[18];
            this.rowEleven.setTag(null);
            this.rowTwelve = (LinearLayout) bindings[19];
            this.rowTwelve.setTag(null);
            this.rowThirteen = (LinearLayout) bindings[2];
            this.rowThirteen.setTag(null);
            this.rowFourteen = (LinearLayout) bindings[3];
            this.rowFourteen.setTag(null);
            this.rowFifteen = (LinearLayout) bindings[4];
            this.rowFifteen.setTag(null);
            this.rowSixteen = (LinearLayout) bindings[5];
            this.rowSixteen.setTag(null);
            this.rowSeventeen = (LinearLayout) bindings[6];
            this.rowSeventeen.setTag(null);
            this.rowEighteen = (LinearLayout) bindings[7];
            this.rowEighteen.setTag(null);
            this.rowNineteen = (LinearLayout) bindings[8];
            this.rowNineteen.setTag(null);
            this.rowTwenty = (LinearLayout) bindings[9];
            this.rowTwenty.setTag(null);
            setRootTag(root);
            // Schedules the first full bind only after all row fields are assigned.
            invalidateAll();
        }
        // Dirty bits: 0x1 model, 0x2 invalidate all
        public long mDirtyFlags = -1L;
        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                // Non-zero means some row may still hold a listener from an earlier model.
                if (mDirtyFlags != 0) {
                    return true;
                }
                return false;
            }
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                // Sets the "invalidate all" bit 0x2, which the 0x3 mask in executeBindings() picks up.
                mDirtyFlags = 2;
            }
            requestRebind();
        }

        @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Slot 0 is the only registered observable; any other slot returns false.
            switch (localFieldId) {
                case 0 :
                    return onModelChanged((HelpXmlModel) object, fieldId);
            }
            return false;
        }
        public final boolean onModelChanged(HelpXmlModel id, int fieldId) {
            // Only a whole-object change (fieldId 0) marks the model dirty. A change to a single
            // property is reported as unhandled and leaves the rows as they are.
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }

        @Override
        public void executeBindings() {
            long dirtyFlags = 0;
            // Reading and zeroing the flags under the lock lets a change that arrives during this
            // pass queue another pass.
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            HelpXmlModel model = this.model;
            View.OnClickListener rowTwoListener = null;
            View.OnClickListener rowThreeListener = null;
            View.OnClickListener rowFourListener = null;
            View.OnClickListener rowFiveListener = null;
            View.OnClickListener rowSixListener = null;
            View.OnClickListener rowSevenListener = null;
            View.OnClickListener rowEightListener = null;
            View.OnClickListener rowNineListener = null;
            View.OnClickListener rowTenListener = null;
            View.OnClickListener rowElevenListener = null;
            View.OnClickListener rowTwelveListener = null;
            View.OnClickListener rowThirteenListener = null;
            View.OnClickListener rowFourteenListener = null;
            View.OnClickListener rowFifteenListener = null;
            View.OnClickListener rowSixteenListener = null;
            View.OnClickListener rowSeventeenListener = null;
            View.OnClickListener rowEighteenListener = null;
            View.OnClickListener rowNineteenListener = null;
            View.OnClickListener rowTwentyListener = null;

            // 0x3 combines the model bit 0x1 and the invalidate-all bit 0x2. For example, setModel
            // leaves 0x1, and 0x1 & 0x3 = 1, so every listener is reread.
            if ((dirtyFlags & 0x3L) != 0) {

                        // With a null model, all nineteen listeners stay null.
                        if (model != null) {
                            rowSevenListener = model.getRowSevenListener();
                            rowNineListener = model.getRowNineListener();
                            rowFiveListener = model.getRowFiveListener();
                            rowSixListener = model.getRowSixListener();
                            rowEightListener = model.getRowEightListener();
                            rowTenListener = model.getRowTenListener();
                            rowNineteenListener = model.getRowNineteenListener();
                            rowTwentyListener = model.getRowTwentyListener();
                            rowFourteenListener = model.getRowFourteenListener();
                            rowSixteenListener = model.getRowSixteenListener();
                            rowTwoListener = model.getRowTwoListener();
                            rowThirteenListener = model.getRowThirteenListener();
                            rowFifteenListener = model.getRowFifteenListener();
                            rowSeventeenListener = model.getRowSeventeenListener();
                            rowTwelveListener = model.getRowTwelveListener();
                            rowEighteenListener = model.getRowEighteenListener();
                            rowElevenListener = model.getRowElevenListener();
                            rowThreeListener = model.getRowThreeListener();
                            rowFourListener = model.getRowFourListener();
                        }
            }

            if ((dirtyFlags & 0x3L) != 0) {
                // Setting a null listener removes the row's click handling, so clearing the model
                // disables every row except the root, which never gets one.
                this.rowTwo.setOnClickListener(rowTwoListener);
                this.rowThree.setOnClickListener(rowThreeListener);
                this.rowFour.setOnClickListener(rowFourListener);
                this.rowFive.setOnClickListener(rowFiveListener);
                this.rowSix.setOnClickListener(rowSixListener);
                this.rowSeven.setOnClickListener(rowSevenListener);
                this.rowEight.setOnClickListener(rowEightListener);
                this.rowNine.setOnClickListener(rowNineListener);
                this.rowTen.setOnClickListener(rowTenListener);
                this.rowEleven.setOnClickListener(rowElevenListener);
                this.rowTwelve.setOnClickListener(rowTwelveListener);
                this.rowThirteen.setOnClickListener(rowThirteenListener);
                this.rowFourteen.setOnClickListener(rowFourteenListener);
                this.rowFifteen.setOnClickListener(rowFifteenListener);
                this.rowSixteen.setOnClickListener(rowSixteenListener);
                this.rowSeventeen.setOnClickListener(rowSeventeenListener);
                this.rowEighteen.setOnClickListener(rowEighteenListener);
                this.rowNineteen.setOnClickListener(rowNineteenListener);
                this.rowTwenty.setOnClickListener(rowTwentyListener);
            }
        }

        @Override
        public boolean setVariable(int variableId, Object variable)  {
            boolean variableSet = true;
            // Variable id 2 is the model; any other id returns false.
            if (2 == variableId) {
                setModel((HelpXmlModel) variable);
            }
            else {
                variableSet = false;
            }
                return variableSet;
        }
        @Override
        public void setModel(HelpXmlModel Model) {
            // Observing the model in slot 0 routes its change notifications to onModelChanged.
            updateRegistration(0, Model);
            this.model = Model;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Uses the same id 2 as setVariable, then schedules executeBindings.
            notifyPropertyChanged(2);
            super.requestRebind();
        }
    }
