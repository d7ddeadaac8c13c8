/*
 * Abstract sign-up binding base. It holds public references to the screen's text views, three
 * buttons, five guidelines, logo image, layout and VerifyCodeView, plus the protected signUpModel
 * variable. The constructor copies each view handed in by a subclass and forwards the observable
 * count to ViewDataBinding. getModel returns the stored model, and setModel has no body here.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.login.xmlmodel.SignUpXmlModel;
import com.solmeno.id3.ui.view.UITextView;
import com.solmeno.id3.ui.view.VerifyCodeView;

/**
 * XML 逻辑层数据绑定布局基类
 */
public abstract class ActivitySignUpBinding extends ViewDataBinding {
    // views
    public final UITextView codeText;
    public final UITextView agreementText;
    public final UITextView phoneLabelText;
    public final UITextView resultCodeText;
    public final UITextView sendCodeText;
    public final Button submitButton;
    public final Button backButton;
    public final Button agreeButton;
    public final Guideline guidelineStart;
    public final Guideline guidelineTop;
    public final Guideline guidelineEnd;
    public final Guideline guidelineBottom;
    public final Guideline guidelineMiddle;
    public final ImageView logoImage;
    public final LinearLayout doneLayout;
    public final UITextView titleText;
    public final VerifyCodeView verifyCodeView;


    // variables
    protected SignUpXmlModel signUpModel;

    /**
     * Views arrive in fixed order and are copied to fields one for one. The argument loginLinkText
     * is stored as codeText, codeLabelText as resultCodeText and formLayout as doneLayout, so
     * callers must pass views in parameter order, not by field name.
     */
    public ActivitySignUpBinding(Object obj, View root, int bindingCount, UITextView loginLinkText, UITextView agreementText, UITextView phoneLabelText, UITextView codeLabelText, UITextView sendCodeText, Button submitButton, Button backButton, Button agreeButton, Guideline guidelineStart, Guideline guidelineTop, Guideline guidelineEnd, Guideline guidelineBottom, Guideline guidelineMiddle, ImageView logoImage, LinearLayout formLayout, UITextView titleText, VerifyCodeView verifyCodeView) {
        super(obj, root, bindingCount);
        this.codeText = loginLinkText;
        this.agreementText = agreementText;
        this.phoneLabelText = phoneLabelText;
        this.resultCodeText = codeLabelText;
        this.sendCodeText = sendCodeText;
        this.submitButton = submitButton;
        this.backButton = backButton;
        this.agreeButton = agreeButton;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
        this.guidelineEnd = guidelineEnd;
        this.guidelineBottom = guidelineBottom;
        this.guidelineMiddle = guidelineMiddle;
        this.logoImage = logoImage;
        this.doneLayout = formLayout;
        this.titleText = titleText;
        this.verifyCodeView = verifyCodeView;
    }

    /**
     * Returns signUpModel, which is null unless a subclass has assigned it.
     */
    public SignUpXmlModel getModel() {
        return signUpModel;
    }

    /**
     * No body here; storing the model and scheduling a rebind are left to the concrete subclass.
     */
    public abstract void setModel(SignUpXmlModel model);
}
