/*
 * Dagger module for the per-activity graph. It holds one BaseActivity and maps screen-level
 * interfaces to implementations that Dagger builds through their own constructors. complete =
 * false lets those constructors need bindings from the root graph, and library = true stops
 * bindings that nothing injects from being reported.
 */
package com.belbetec.belbetec.di;

import android.content.Context;

import com.belbetec.belbetec.data.crtmreader.CrtmCardReader;
import com.belbetec.belbetec.data.crtmreader.CrtmCardReaderImp;
import com.belbetec.belbetec.data.datasources.device.deeplink.DeepLinkDataSource;
import com.belbetec.belbetec.data.datasources.device.deeplink.FirebaseDeepLinkDataSourceImp;
import com.belbetec.belbetec.di.usecases.LogoutUseCaseModule;
import com.belbetec.belbetec.ui.components.showmessageview.BottomMessageViewImp;
import com.belbetec.belbetec.ui.components.showmessageview.DialogMessageViewImp;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslatorImp;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolverImp;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.util.permissions.PermissionsWrapper;
import com.belbetec.belbetec.util.permissions.PermissionsWrapperImpl;

import dagger.Module;
import dagger.Provides;

/**
 * Bindings every screen gets: added by BaseActivity on top of the root graph, with the activity
 * itself as the @ActivityContext Context. It also binds the interfaces whose implementations need
 * that activity (dialogs, permission requests, settings prompts, the incoming deep link).
 */
@Module(
        injects = {},
        includes = LogoutUseCaseModule.class,
        complete = false,
        library = true
)
public class ActivityModule {

    private final BaseActivity activity;

    // The activity is the only value this module owns. Every other binding here just upcasts an
    // implementation built by constructor injection.
    public ActivityModule(BaseActivity activity) {
        this.activity = activity;
    }

    // Because this binding is qualified, only requests marked @ActivityContext receive the
    // activity.
    @Provides
    @ActivityContext
    Context provideActivityContext() {
        return activity;
    }

    // The unqualified MessageView is the dialog implementation; code that needs the bottom sheet
    // has to ask for @BottomMessageView.
    @Provides
    MessageView provideMessageView(DialogMessageViewImp dialogMessageView) {
        return dialogMessageView;
    }

    @Provides
    @BottomMessageView
    MessageView provideBottomMessageView(BottomMessageViewImp bottomMessageView) {
        return bottomMessageView;
    }

    // None of these bindings is scoped, so each injection builds a new implementation instance.
    @Provides
    ErrorTranslator provideErrorTranslator(ErrorTranslatorImp errorTranslator) {
        return errorTranslator;
    }

    @Provides
    SdkErrorResolver provideSdkErrorResolver(SdkErrorResolverImp sdkErrorResolver) {
        return sdkErrorResolver;
    }

    @Provides
    PermissionsWrapper providePermissionsWrapper(PermissionsWrapperImpl permissionsWrapper) {
        return permissionsWrapper;
    }

    @Provides
    DeepLinkDataSource provideDeepLinkDataSource(FirebaseDeepLinkDataSourceImp deepLinkDataSource) {
        return deepLinkDataSource;
    }

    // CrtmCardReader is also bound per activity, so each screen that injects it gets its own
    // CrtmCardReaderImp.
    @Provides
    CrtmCardReader provideCrtmCardReader(CrtmCardReaderImp crtmCardReader) {
        return crtmCardReader;
    }
}
