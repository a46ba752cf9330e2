/*
 * Builds FineMovementDetailPresenterImpl instances for a Dagger 1 object graph. In attach, the
 * Linker hands out one binding per constructor argument. getDependencies reports those bindings,
 * plus the base-class members binding, so the graph can check and link them. get then resolves
 * each binding, calls the constructor in parameter order and runs member injection. attach must
 * run before getDependencies, get or injectMembers, because every binding field stays null until
 * then.
 */
package com.belbetec.belbetec.presentation.modules.payments;

import com.belbetec.belbetec.domain.entities.WalletMovement;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetWalletMovementUseCase;
import com.belbetec.belbetec.domain.usecases.payments.RequestWalletMovementEmailUseCase;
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
 * Binding keyed by the presenter type; member injection of the presenter is handed to the
 * BasePresenterImp members binding held in supertype.
 */
public final class FineMovementDetailPresenterImpl$$InjectAdapter
		extends
		Binding<FineMovementDetailPresenterImpl> {
	/**
	 * One field per constructor argument, filled in attach; the argument order of the constructor
	 * call in get, not the field order, decides which binding feeds which parameter.
	 */
	private Binding<SdkErrorResolver> sdkErrorResolver;
	private Binding<MessageView> messageView;
	private Binding<ErrorTranslator> errorTranslator;
	private Binding<ActionCommandFactory> actionCommandFactory;
	private Binding<AuthFlowColaborator> authFlowColaborator;
	private Binding<LogoutUseCase> logoutUseCase;
	private Binding<GetWalletMovementUseCase> getWalletMovementUseCase;
	private Binding<RequestWalletMovementEmailUseCase> requestWalletMovementEmailUseCase;
	private Binding<ViewModelFactory> viewModelFactory;
	/**
	 * Requested under the bare java.lang.Long key with no qualifier, so whatever unqualified Long
	 * the graph binds is what the presenter receives as its movement id.
	 */
	private Binding<Long> walletMovementIdParam;
	/**
	 * Resolved through the binary name WalletMovement$Type in attach, the form used for a nested
	 * type's key.
	 */
	private Binding<WalletMovement.Type> walletMovementTypeParam;
	/**
	 * Members binding for the base class, requested with the extra flags in attach and used only
	 * by injectMembers.
	 */
	private Binding<BasePresenterImp> supertype;

	/**
	 * Passes the provide key, the members key with its members/ prefix, false so the binding is
	 * not a singleton and each get builds a new presenter, and the class the binding is required
	 * by.
	 */
	public FineMovementDetailPresenterImpl$$InjectAdapter() {
		super(
				"com.belbetec.belbetec.presentation.modules.payments.FineMovementDetailPresenterImpl",
				"members/com.belbetec.belbetec.presentation.modules.payments.FineMovementDetailPresenterImpl",
				false,
				com.belbetec.belbetec.presentation.modules.payments.FineMovementDetailPresenterImpl.class);
	}
	@Override
	public void attach(Linker linker) {
		// Each request passes the key string, the presenter class as the requester, and this
		// adapter's class loader for locating the binding.
		sdkErrorResolver = (Binding<SdkErrorResolver>) linker.requestBinding(
				"com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver",
				com.belbetec.belbetec.presentation.modules.payments.FineMovementDetailPresenterImpl.class,
				getClass().getClassLoader());
		messageView = (Binding<MessageView>) linker.requestBinding(
				"com.belbetec.belbetec.ui.components.showmessageview.MessageView",
				com.belbetec.belbetec.presentation.modules.payments.FineMovementDetailPresenterImpl.class,
				getClass().getClassLoader());
		errorTranslator = (Binding<ErrorTranslator>) linker.requestBinding(
				"com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator",
				com.belbetec.belbetec.presentation.modules.payments.FineMovementDetailPresenterImpl.class,
				getClass().getClassLoader());
		actionCommandFactory = (Binding<ActionCommandFactory>) linker.requestBinding(
				"com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory",
				com.belbetec.belbetec.presentation.modules.payments.FineMovementDetailPresenterImpl.class,
				getClass().getClassLoader());
		authFlowColaborator = (Binding<AuthFlowColaborator>) linker
				.requestBinding(
						"com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator",
						com.belbetec.belbetec.presentation.modules.payments.FineMovementDetailPresenterImpl.class,
						getClass().getClassLoader());
		logoutUseCase = (Binding<LogoutUseCase>) linker.requestBinding(
				"com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase",
				com.belbetec.belbetec.presentation.modules.payments.FineMovementDetailPresenterImpl.class,
				getClass().getClassLoader());
		getWalletMovementUseCase = (Binding<GetWalletMovementUseCase>) linker
				.requestBinding(
						"com.belbetec.belbetec.domain.usecases.payments.GetWalletMovementUseCase",
						com.belbetec.belbetec.presentation.modules.payments.FineMovementDetailPresenterImpl.class,
						getClass().getClassLoader());
		requestWalletMovementEmailUseCase = (Binding<RequestWalletMovementEmailUseCase>) linker
				.requestBinding(
						"com.belbetec.belbetec.domain.usecases.payments.RequestWalletMovementEmailUseCase",
						com.belbetec.belbetec.presentation.modules.payments.FineMovementDetailPresenterImpl.class,
						getClass().getClassLoader());
		viewModelFactory = (Binding<ViewModelFactory>) linker.requestBinding(
				"com.belbetec.belbetec.presentation.modules.common.viewmodels.ViewModelFactory",
				com.belbetec.belbetec.presentation.modules.payments.FineMovementDetailPresenterImpl.class,
				getClass().getClassLoader());
		walletMovementIdParam = (Binding<Long>) linker.requestBinding(
				"java.lang.Long",
				com.belbetec.belbetec.presentation.modules.payments.FineMovementDetailPresenterImpl.class,
				getClass().getClassLoader());
		walletMovementTypeParam = (Binding<WalletMovement.Type>) linker
				.requestBinding(
						"com.belbetec.belbetec.domain.entities.WalletMovement$Type",
						com.belbetec.belbetec.presentation.modules.payments.FineMovementDetailPresenterImpl.class,
						getClass().getClassLoader());
		// The trailing false and true are mustHaveInjections and library, so BasePresenterImp can
		// be linked even if it declares no injectable members of its own.
		supertype = (Binding<BasePresenterImp>) linker
				.requestBinding(
						"members/com.belbetec.belbetec.presentation.modules.base.BasePresenterImp",
						com.belbetec.belbetec.presentation.modules.payments.FineMovementDetailPresenterImpl.class,
						getClass().getClassLoader(), false, true);
	}
	/**
	 * Constructor inputs and the inherited members binding go into separate sets, so the graph can
	 * tell them apart; a binding left out here is not reported to the graph's linking and
	 * validation.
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
		dependencies.add(getWalletMovementUseCase);
		dependencies.add(requestWalletMovementEmailUseCase);
		dependencies.add(viewModelFactory);
		dependencies.add(walletMovementIdParam);
		dependencies.add(walletMovementTypeParam);

		supertypes.add(supertype);
	}
	/**
	 * Arguments must follow the constructor's parameter order, so adding a constructor parameter
	 * means adding a field, a request in attach, a dependency entry and an argument here.
	 */
	@Override
	public FineMovementDetailPresenterImpl get() {
		FineMovementDetailPresenterImpl result = new FineMovementDetailPresenterImpl(
				sdkErrorResolver.get(), messageView.get(),
				errorTranslator.get(), actionCommandFactory.get(),
				authFlowColaborator.get(), logoutUseCase.get(),
				getWalletMovementUseCase.get(),
				requestWalletMovementEmailUseCase.get(),
				viewModelFactory.get(), walletMovementIdParam.get(),
				walletMovementTypeParam.get());
		// Member injection runs only after the constructor has returned, so the base class's
		// injected members are set on a fully built presenter.
		injectMembers(result);
		return result;
	}
	@Override
	public void injectMembers(
			FineMovementDetailPresenterImpl object) {
		// Only the base class is member-injected; the presenter itself gets everything through its
		// constructor.
		supertype.injectMembers(object);
	}
}
