package app.onboarding2

import app.errors.BaseViewModel
import app.ui3.UiHelpers
import kotlinx.coroutines.flow.MutableStateFlow
import onboarding.OnBoardingInformationViewEntity
import onboarding.usecase.LoadOnboardingData
import org.koin.java.KoinJavaComponent.inject
import slides.ErrorState
import slides.IdleState
import slides.OnboardingEvent
import slides.OnboardingState
import slides.PreLoadNextSlideImage
import slides.ServerError
import slides.SlideState

class OnboardingViewModel :
    BaseViewModel<OnboardingState, OnboardingEvent>(MutableStateFlow(IdleState)) {

    /**
     * advance, goBack and showPage throw until loading has set this.
     */
    lateinit var onBoardingInformation: OnBoardingInformationViewEntity

    val loadUseCase: Lazy<LoadOnboardingData> = inject(LoadOnboardingData::class.java)

    var lastIndex = -1
    /**
     * -1 means no page is shown yet; the first advance shows page 0.
     */
    private var currentIndex = -1

    /**
     * Show page image and text, and preload the images the user sees next
     *
     * @param index current page
     */
    private fun showPage(index: Int) {
        val item = onBoardingInformation.slides[index]
        if (index == 0) {
            // The first page's own image is preloaded too, since no earlier page announced it.
            sendEvent(PreLoadNextSlideImage(onBoardingInformation.slides[index].photoUrl))
        }
        if (UiHelpers.isValidIndex(onBoardingInformation.slides, index + 1)) {
            sendEvent(PreLoadNextSlideImage(onBoardingInformation.slides[index + 1].photoUrl))
        }
        emit(SlideState(item.photoUrl, lastIndex, index, item.title, item.description))
    }

    // On the last page a true argument stops there, a false one starts again at the first page.
    fun advance(wrap: Boolean) {
        if (onBoardingInformation.slides.isEmpty()) return
        if (currentIndex == onBoardingInformation.slides.size.minus(1)) {
            if (wrap) return
            // Resetting to -1 lets the recursive call increment to 0, so the first page is shown
            // again.
            currentIndex = -1
            advance(false)
            return
        }
        showPage(++currentIndex)
    }

    private var onErrorConfirm: () -> Unit = {}

    private var onErrorReset: () -> Unit = {}

    /**
     * Shows a failed load as an error state: its button runs [onConfirm] (navigateBack), a server
     * error's runs [onReset] and loads again (refresh).
     */
    fun handleError(throwable: Throwable, onConfirm: () -> Unit, onReset: () -> Unit) {
        onErrorConfirm = onConfirm
        onErrorReset = onReset
        BaseViewModel.showError(
            throwable,
            false,
            { title, description, button -> emit(ErrorState(title, description, button)) },
            { message, button -> emit(ServerError(message, button)) }
        )
    }

    fun navigateBack() = onErrorConfirm()

    fun refresh() {
        onErrorReset()
        launchInContext(block = loadOnboarding(this))
    }

    fun goBack() {
        if (currentIndex == 0) {
            // Setting size lets the recursive call decrement to the last index, so going back from
            // page 0 wraps around.
            currentIndex = onBoardingInformation.slides.size
            goBack()
            return
        }
        --currentIndex
        showPage(currentIndex)
    }
}
