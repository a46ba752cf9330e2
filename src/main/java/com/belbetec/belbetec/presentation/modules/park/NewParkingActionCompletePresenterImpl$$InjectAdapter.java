/*
 * Wires a NewParkingActionCompletePresenterImpl into the Dagger object graph. The linker first
 * calls attach, which looks up one binding per constructor parameter plus the members binding of
 * BasePresenterImp. getDependencies then reports these bindings to the graph so it can check and
 * link them. get builds a new presenter from the current values of those bindings and hands it to
 * the base-class members binding. attach must run before get or injectMembers, since every binding
 * field stays null until then.
 */
package com.belbetec.belbetec.presentation.modules.park;

import com.belbetec.belbetec.config.Config;
import com.belbetec.belbetec.domain.entities.Address;
import com.belbetec.belbetec.domain.entities.SerTicket;
import com.belbetec.belbetec.domain.entities.SerZone;
import com.belbetec.belbetec.domain.model.CustomFeatures;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.banners.GetSerTicketBannerUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.ViewModelFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.util.stringloader.StringLoader;
import com.belbetec.belbetec.util.trackers.EventTracker;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A Dagger binder for {@link NewParkingActionCompletePresenterImpl}.
 */
public final class NewParkingActionCompletePresenterImpl$$InjectAdapter extends Binding<NewParkingActionCompletePresenterImpl> {
    /**
     * There is one binding per constructor parameter, declared in the same order as the
     * presenter's constructor takes them; each is filled only by attach.
     */
    private Binding<SdkErrorResolver> sdkErrorResolver;
    private Binding<MessageView> messageView;
    private Binding<ErrorTranslator> errorTranslator;
    private Binding<ActionCommandFactory> actionCommandFactory;
    private Binding<AuthFlowColaborator> authFlowColaborator;
    private Binding<LogoutUseCase> logoutUseCase;

    private Binding<ViewModelFactory> viewModelFactory;
    private Binding<GetSerTicketBannerUseCase> getSerTicketBannerUseCase;
    private Binding<EventTracker> eventTracker;

    private Binding<Config> config;
    private Binding<StringLoader> stringLoader;
    private Binding<CustomFeatures> customFeatures;
    private Binding<SerTicket> serTicket;
    private Binding<SerZone> parkZone;
    private Binding<Address> parkAddress;

    /**
     * This binding injects fields declared on BasePresenterImp. It is not a provider for a
     * constructor argument.
     */
    private Binding<BasePresenterImp> supertype;

    /**
     * The first key lets the presenter be requested as a value, and the "members/" key lets an
     * existing instance be injected. The false flag marks the binding as not a singleton, so every
     * get builds a new presenter.
     */
    public NewParkingActionCompletePresenterImpl$$InjectAdapter() {
        super("com.belbetec.belbetec.presentation.modules.park.NewParkingActionCompletePresenterImpl", "members/com.belbetec.belbetec.presentation.modules.park.NewParkingActionCompletePresenterImpl", false, NewParkingActionCompletePresenterImpl.class);
    }

    /**
     * Each lookup is keyed by the fully qualified type name and names the presenter as the
     * requester, so a missing binding can be reported against it. The adapter's own class loader
     * is used to load the type.
     */
    @Override public void attach(Linker linker) {
        sdkErrorResolver = (Binding<SdkErrorResolver>) linker.requestBinding("com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver", NewParkingActionCompletePresenterImpl.class, getClass().getClassLoader());
        messageView = (Binding<MessageView>) linker.requestBinding("com.belbetec.belbetec.ui.components.showmessageview.MessageView", NewParkingActionCompletePresenterImpl.class, getClass().getClassLoader());
        errorTranslator = (Binding<ErrorTranslator>) linker.requestBinding("com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator", NewParkingActionCompletePresenterImpl.class, getClass().getClassLoader());
        actionCommandFactory = (Binding<ActionCommandFactory>) linker.requestBinding("com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory", NewParkingActionCompletePresenterImpl.class, getClass().getClassLoader());
        authFlowColaborator = (Binding<AuthFlowColaborator>) linker.requestBinding("com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator", NewParkingActionCompletePresenterImpl.class, getClass().getClassLoader());
        logoutUseCase = (Binding<LogoutUseCase>) linker.requestBinding("com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase", NewParkingActionCompletePresenterImpl.class, getClass().getClassLoader());
        viewModelFactory = (Binding<ViewModelFactory>) linker.requestBinding("com.belbetec.belbetec.presentation.modules.common.viewmodels.ViewModelFactory", NewParkingActionCompletePresenterImpl.class, getClass().getClassLoader());
        getSerTicketBannerUseCase = (Binding<GetSerTicketBannerUseCase>) linker.requestBinding("com.belbetec.belbetec.domain.usecases.banners.GetSerTicketBannerUseCase", NewParkingActionCompletePresenterImpl.class, getClass().getClassLoader());
        eventTracker = (Binding<EventTracker>) linker.requestBinding("com.belbetec.belbetec.util.trackers.EventTracker", NewParkingActionCompletePresenterImpl.class, getClass().getClassLoader());
        config = (Binding<Config>) linker.requestBinding("com.belbetec.belbetec.config.Config", NewParkingActionCompletePresenterImpl.class, getClass().getClassLoader());
        stringLoader = (Binding<StringLoader>) linker.requestBinding("com.belbetec.belbetec.util.stringloader.StringLoader", NewParkingActionCompletePresenterImpl.class, getClass().getClassLoader());
        customFeatures = (Binding<CustomFeatures>) linker.requestBinding("com.belbetec.belbetec.domain.model.CustomFeatures", NewParkingActionCompletePresenterImpl.class, getClass().getClassLoader());
        serTicket = (Binding<SerTicket>) linker.requestBinding("com.belbetec.belbetec.domain.entities.SerTicket", NewParkingActionCompletePresenterImpl.class, getClass().getClassLoader());
        parkZone = (Binding<SerZone>) linker.requestBinding("com.belbetec.belbetec.domain.entities.SerZone", NewParkingActionCompletePresenterImpl.class, getClass().getClassLoader());
        parkAddress = (Binding<Address>) linker.requestBinding("com.belbetec.belbetec.domain.entities.Address", NewParkingActionCompletePresenterImpl.class, getClass().getClassLoader());


        // The "members/" prefix asks for field injection of the superclass instead of a way to
        // create one. The two trailing flags change how strictly the linker resolves this request
        // compared with the plain lookups above.
        supertype = (Binding<BasePresenterImp>) linker.requestBinding("members/com.belbetec.belbetec.presentation.modules.base.BasePresenterImp", NewParkingActionCompletePresenterImpl.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Bindings in the first set are needed to create an instance. The second set holds bindings
     * used only to inject an object that already exists; the graph uses both sets to link and
     * validate this adapter.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(sdkErrorResolver);
        getBindings.add(messageView);
        getBindings.add(errorTranslator);
        getBindings.add(actionCommandFactory);
        getBindings.add(authFlowColaborator);
        getBindings.add(logoutUseCase);
        getBindings.add(viewModelFactory);
        getBindings.add(getSerTicketBannerUseCase);
        getBindings.add(eventTracker);
        getBindings.add(config);
        getBindings.add(stringLoader);
        getBindings.add(customFeatures);
        getBindings.add(serTicket);
        getBindings.add(parkZone);
        getBindings.add(parkAddress);

        // The superclass binding goes here because get uses it only after the constructor has
        // returned.
        injectMembersBindings.add(supertype);
    }

    /**
     * Each call resolves all fifteen dependencies again and creates a new presenter.
     */
    @Override public NewParkingActionCompletePresenterImpl get() {
        // The arguments must stay in the exact parameter order of the presenter's @Inject
        // constructor. Several of them share no type, so a reordering fails to compile, but any
        // two of the same type could be silently swapped.
        NewParkingActionCompletePresenterImpl result = new NewParkingActionCompletePresenterImpl(sdkErrorResolver.get(), messageView.get(), errorTranslator.get(), actionCommandFactory.get(), authFlowColaborator.get(), logoutUseCase.get(), viewModelFactory.get(), getSerTicketBannerUseCase.get(), eventTracker.get(), config.get(), stringLoader.get(), customFeatures.get(), serTicket.get(), parkZone.get(), parkAddress.get());
        // Superclass fields are filled after construction, so the presenter's constructor must not
        // rely on anything BasePresenterImp gets by field injection.
        injectMembers(result);
        return result;
    }

    /**
     * The presenter declares no injected fields of its own, so member injection only delegates to
     * the BasePresenterImp binding.
     */
    @Override public void injectMembers(NewParkingActionCompletePresenterImpl object) {
        supertype.injectMembers(object);
    }
}
