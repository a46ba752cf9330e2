/*
 * Presents the screen shown after a parking action completes. attachView stores the view, asks the
 * banner use case for a promotional banner, and fills the view with a view model built from the
 * ticket, zone and address given at construction. When a banner arrives it is shown, its view is
 * tracked, and it is kept so that a later click can open its URL and track the click. Both the
 * accept button and back navigation send the user to the home tab.
 */
package com.belbetec.belbetec.presentation.modules.park;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.config.Config;
import com.belbetec.belbetec.domain.entities.Address;
import com.belbetec.belbetec.domain.entities.SerTicket;
import com.belbetec.belbetec.domain.entities.SerZone;
import com.belbetec.belbetec.domain.entities.remoteconfig.SerTicketBanner;
import com.belbetec.belbetec.domain.model.CustomFeatures;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.banners.GetSerTicketBannerUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.ViewModelFactory;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.SerTicketCompleteViewModel;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.tab.TabActivity;
import com.belbetec.belbetec.util.stringloader.StringLoader;
import com.belbetec.belbetec.util.trackers.EventTracker;

import javax.inject.Inject;

public class NewParkingActionCompletePresenterImpl extends BasePresenterImp<NewParkingActionCompletePresenter.View> implements NewParkingActionCompletePresenter
{
    /**
     * This is set only by attachView, and both fillView and the banner callback dereference it, so
     * neither may run before a view is attached.
     */
    private NewParkingActionCompletePresenter.View         view;
    private final ViewModelFactory                         viewModelFactory;
    private ActionCommandFactory                            actionCommandFactory;
    /**
     * The field stays null until the banner use case reports a banner. clickedSerTicketBanner
     * checks for null, so clicks that arrive before a banner, or when none is available, do
     * nothing.
     */
    private SerTicketBanner                                serTicketBanner;
    private GetSerTicketBannerUseCase getSerTicketBannerUseCase;
    private final EventTracker                              eventTracker;
    private final StringLoader                              stringLoader;
    private Config                                          config;
    private CustomFeatures                                  customFeatures;
    private SerTicket                                       serTicket;
    private final SerZone                                       parkZone;
    private final Address                                   parkAddress;


    /**
     * Ticket, zone and address come from the graph as fixed values, so each presenter instance
     * describes a single completed parking action.
     */
    @Inject
    public NewParkingActionCompletePresenterImpl(final SdkErrorResolver sdkErrorResolver, final MessageView messageView, final ErrorTranslator errorTranslator,
            final ActionCommandFactory actionCommandFactory, final AuthFlowColaborator authFlowColaborator,
            final LogoutUseCase logoutUseCase,
            final ViewModelFactory viewModelFactory, final GetSerTicketBannerUseCase getSerTicketBannerUseCase,
            final EventTracker eventTracker, final Config config, final StringLoader stringLoader,
            CustomFeatures customFeatures, SerTicket serTicket, SerZone parkZone, Address parkAddress){
        // The action command factory goes to the base class and is also kept here, because this
        // class uses it for banner links and navigation.
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.viewModelFactory = viewModelFactory;
        this.actionCommandFactory  = actionCommandFactory;
        this.getSerTicketBannerUseCase = getSerTicketBannerUseCase;
        this.eventTracker = eventTracker;
        this.stringLoader = stringLoader;
        this.config = config;
        this.customFeatures = customFeatures;
        this.serTicket = serTicket;

        this.parkZone = parkZone;
        this.parkAddress = parkAddress;


    }

    /**
     * The view is stored before either call because the banner callback may also use it. The
     * ticket data is filled whether or not a banner turns up.
     */
    @Override
    public void attachView(View view){
        this.view = view;
        getSerTicketBanner();
        fillView();

    }

    /**
     * The view model is built from the constructor's ticket, zone and address alone, so repeated
     * attaches show the same data.
     */
    private void fillView() {
        SerTicketCompleteViewModel serTicketCompleteViewModel = viewModelFactory.createSerTicketCompleteViewModel(serTicket, parkZone,
                parkAddress);
        view.fillTicketData(serTicketCompleteViewModel);
    }

    private void getSerTicketBanner(){

        // The use case reports its result through the callback. The result is either a banner, or
        // a signal that there is none.
        getSerTicketBannerUseCase.execute(new GetSerTicketBannerUseCase.Callback(){

            @Override
            public void getSerTicketBannerOk(SerTicketBanner serTicketBanner){
                // The banner is stored before the view sees it, so a click on the shown banner
                // always finds it here.
                NewParkingActionCompletePresenterImpl.this.serTicketBanner = serTicketBanner;
                view.showStaticBanner(viewModelFactory.createSerTicketBannerViewModel(serTicketBanner));
                trackBannerVisualization(serTicketBanner);
            }

            // When no banner is available, nothing is shown or tracked, and the stored banner
            // keeps its earlier value.
            @Override
            public void noSerTicketBannerAvailable()
            {}
        });

    }

    /**
     * The event carries the screen's analytics name, loaded from a string resource, together with
     * the banner's campaign name.
     */
    private void trackBannerVisualization(SerTicketBanner serTicketBanner){
        eventTracker.sendBannerVisualizationEvent(stringLoader.getStringFromResource(R.string.analytics_name_new_parking_action_complete), serTicketBanner.getCampaignName());
    }

    @Override public void clickedSerTicketBanner()
    {
        // A banner opens its action URL in the browser only if it exists and is marked clickable.
        // The click is tracked only when that URL is launched.
        if(serTicketBanner != null && serTicketBanner.isClickable()){
            actionCommandFactory.createLaunchUrlInBrowserCommand(serTicketBanner.getActionUrl()).execute();
            trackBannerClick(serTicketBanner);
        }
    }

    private void trackBannerClick(SerTicketBanner serTicketBanner){
        eventTracker.sendBannerClickedEvent(stringLoader.getStringFromResource(R.string.analytics_name_new_parking_action_complete), serTicketBanner.getCampaignName());
    }

    /**
     * Accepting and going back behave the same way: both leave this screen for the home tab.
     */
    @Override public void btnAcceptClicked()
    {
        navigateToParkView();
    }

    @Override public void onBackPresed()
    {
        navigateToParkView();
    }

    /**
     * A tab-activity command is built and run at once, with the home tab selected.
     */
    private void navigateToParkView(){
        actionCommandFactory.createTabActivityActionCommand(TabActivity.Tab.HOME).execute();
    }
}
