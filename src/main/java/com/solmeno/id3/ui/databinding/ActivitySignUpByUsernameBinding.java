/*
 * Declares the view references and the model slot of a sign-up layout binding that a concrete
 * subclass fills in. The constructor only stores the views it is given and passes the root and the
 * local field count to ViewDataBinding. The model is kept in m_model and read through getModel,
 * while setModel is abstract so that the subclass decides how to register the model and schedule a
 * rebind.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.login.xmlmodel.SignUpXmlModel;
import com.solmeno.id3.ui.view.BackUpCodeView;
import com.solmeno.id3.ui.view.UITextView;

public abstract class ActivitySignUpByUsernameBinding extends ViewDataBinding {
    // fields
    public final UITextView textTitle;
    public final UITextView textHint;
    public final UITextView textSubtitle;
    public final UITextView textAccount;
    public final UITextView textAgreement;
    public final BackUpCodeView backUpCodeView;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final Guideline guidelineTop;
    public final Guideline guidelineMiddle;
    public final Guideline guidelineBottom;
    public final ImageView logoImage;
    public final LinearLayout layoutLeft;
    public final LinearLayout layoutRight;

    // variables
    protected SignUpXmlModel m_model;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register;
     * the views are stored as given, with no null check.
     */
    public ActivitySignUpByUsernameBinding(Object _bindingComponent, View _root, int _localFieldCount, UITextView textTitle, UITextView textHint, UITextView textSubtitle, UITextView textAccount, UITextView textAgreement, BackUpCodeView backUpCodeView, Button primaryButton, Button secondaryButton, Guideline guidelineTop, Guideline guidelineMiddle, Guideline guidelineBottom, ImageView logoImage, LinearLayout layoutLeft, LinearLayout layoutRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textTitle = textTitle;
        this.textHint = textHint;
        this.textSubtitle = textSubtitle;
        this.textAccount = textAccount;
        this.textAgreement = textAgreement;
        this.backUpCodeView = backUpCodeView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.guidelineTop = guidelineTop;
        this.guidelineMiddle = guidelineMiddle;
        this.guidelineBottom = guidelineBottom;
        this.logoImage = logoImage;
        this.layoutLeft = layoutLeft;
        this.layoutRight = layoutRight;
    }

    /**
     * Returns whatever the subclass last stored in m_model, or null before any model has been set.
     */
    public SignUpXmlModel getModel() {
        return m_model;
    }
    public abstract void setModel(SignUpXmlModel model);
}
