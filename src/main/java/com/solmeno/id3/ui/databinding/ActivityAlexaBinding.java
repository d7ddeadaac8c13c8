/*
 * Abstract binding for the Alexa integration screen, keeping its SystemIntegrationXmlModel in
 * mModel; the subclass implements setModel to register the model and schedule a rebind.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.integration.xmlmodel.SystemIntegrationXmlModel;

public abstract class ActivityAlexaBinding extends ViewDataBinding {

    /**
     * Null until setModel runs, and getModel returns it as is.
     */
    protected SystemIntegrationXmlModel mModel;

    public ActivityAlexaBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setModel(SystemIntegrationXmlModel model);

    public SystemIntegrationXmlModel getModel() {
        return mModel;
    }
}
