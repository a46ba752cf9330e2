/*
 * Creates MyWalletPresenterImpl instances for a Dagger 1 object graph from nine constructor
 * inputs. attach asks the Linker for each input binding and for the BasePresenterImp members
 * binding. getDependencies exposes these to the graph. get resolves them, calls the constructor in
 * parameter order and then member-injects the base class. The binding fields stay null until
 * attach has run, so the graph must link the adapter before calling get.
 */
package com.belbetec.belbetec.presentation.modules.payments;

import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetWalletUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.ViewModelFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Provides presenters under the class's own key; injectMembers handles only the inherited members.
 */
public final class MyWalletPresenterImpl$$InjectAdapter
		extends
		Binding<MyWalletPresenterImpl> {
	private Binding<SdkErrorResolver> sdkErrorResolver;
	private Binding<MessageView> messageView;
	private Binding<ErrorTranslator> errorTranslator;
	private Binding<ActionCommandFactory> actionCommandFactory;
	private Binding<AuthFlowColaborator> authFlowColaborator;
	private Binding<LogoutUseCase> logoutUseCase;
	private Binding<GetWalletUseCase> getWalletUseCase;
	private Binding<ViewModelFactory> viewModelFactory;
	/**
	 * Requested under the plain java.lang.Long key, so the wallet id is whatever unqualified Long
	 * the graph binds.
	 */
	private Binding<Long> walletIdd;
	private Binding<BasePresenterImp> supertype;

	/**
	 * The false flag makes this a non-singleton binding, so each get constructs a new presenter.
	 */
	public MyWalletPresenterImpl$$InjectAdapter() {
		super(
				"com.belbetec.belbetec.presentation.modules.payments.MyWalletPresenterImpl",
				"members/com.belbetec.belbetec.presentation.modules.payments.MyWalletPresenterImpl",
				false,
				com.belbetec.belbetec.presentation.modules.payments.MyWalletPresenterImpl.class);
	}
	@Override
	public void attach(Linker linker) {
		// Every request names the presenter class as the requester and loads through this
		// adapter's class loader.
		sdkErrorResolver = (Binding<SdkErrorResolver>) linker.requestBinding(
				"com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver",
				com.belbetec.belbetec.presentation.modules.payments.MyWalletPresenterImpl.class,
				getClass().getClassLoader());
		messageView = (Binding<MessageView>) linker.requestBinding(
				"com.belbetec.belbetec.ui.components.showmessageview.MessageView",
				com.belbetec.belbetec.presentation.modules.payments.MyWalletPresenterImpl.class,
				getClass().getClassLoader());
		errorTranslator = (Binding<ErrorTranslator>) linker.requestBinding(
				"com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator",
				com.belbetec.belbetec.presentation.modules.payments.MyWalletPresenterImpl.class,
				getClass().getClassLoader());
		actionCommandFactory = (Binding<ActionCommandFactory>) linker.requestBinding(
				"com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory",
				com.belbetec.belbetec.presentation.modules.payments.MyWalletPresenterImpl.class,
				getClass().getClassLoader());
		authFlowColaborator = (Binding<AuthFlowColaborator>) linker
				.requestBinding(
						"com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator",
						com.belbetec.belbetec.presentation.modules.payments.MyWalletPresenterImpl.class,
						getClass().getClassLoader());
		logoutUseCase = (Binding<LogoutUseCase>) linker.requestBinding(
				"com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase",
				com.belbetec.belbetec.presentation.modules.payments.MyWalletPresenterImpl.class,
				getClass().getClassLoader());
		getWalletUseCase = (Binding<GetWalletUseCase>) linker.requestBinding(
				"com.belbetec.belbetec.domain.usecases.payments.GetWalletUseCase",
				com.belbetec.belbetec.presentation.modules.payments.MyWalletPresenterImpl.class,
				getClass().getClassLoader());
		viewModelFactory = (Binding<ViewModelFactory>) linker.requestBinding(
				"com.belbetec.belbetec.presentation.modules.common.viewmodels.ViewModelFactory",
				com.belbetec.belbetec.presentation.modules.payments.MyWalletPresenterImpl.class,
				getClass().getClassLoader());
		walletIdd = (Binding<Long>) linker
				.requestBinding(
						"java.lang.Long",
						com.belbetec.belbetec.presentation.modules.payments.MyWalletPresenterImpl.class,
						getClass().getClassLoader());
		// mustHaveInjections false and library true let BasePresenterImp be linked even if it
		// declares no injectable members.
		supertype = (Binding<BasePresenterImp>) linker
				.requestBinding(
						"members/com.belbetec.belbetec.presentation.modules.base.BasePresenterImp",
						com.belbetec.belbetec.presentation.modules.payments.MyWalletPresenterImpl.class,
						getClass().getClassLoader(), false, true);
	}
	/**
	 * Lists the nine constructor bindings as dependencies and the base members binding as a
	 * supertype, matching the fields filled in attach.
	 */
	@Override
	public void getDependencies(
			Set<Binding<?>> dependencies,
			Set<Binding<?>> supertypes) {
		dependencies.add(sdkErrorResolver);
		dependencies.add(messageView);
		dependencies.add(errorTranslator);
		dependencies.add(actionCommandFactory);
		dependencies.add(authFlowColaborator);
		dependencies.add(logoutUseCase);
		dependencies.add(getWalletUseCase);
		dependencies.add(viewModelFactory);
		dependencies.add(walletIdd);

		supertypes.add(supertype);
	}
	/**
	 * walletIdd feeds the last parameter; the arguments here must follow the constructor's
	 * parameter order.
	 */
	@Override
	public MyWalletPresenterImpl get() {
		MyWalletPresenterImpl result = new MyWalletPresenterImpl(
				sdkErrorResolver.get(), messageView.get(),
				errorTranslator.get(), actionCommandFactory.get(),
				authFlowColaborator.get(), logoutUseCase.get(),
				getWalletUseCase.get(), viewModelFactory.get(),
				walletIdd.get());
		// Runs after the constructor, so the base-class members are injected into a fully
		// constructed presenter.
		injectMembers(result);
		return result;
	}
	@Override
	public void injectMembers(
			MyWalletPresenterImpl object) {
		// Member injection is delegated entirely to the base-class members binding.
		supertype.injectMembers(object);
	}
}
