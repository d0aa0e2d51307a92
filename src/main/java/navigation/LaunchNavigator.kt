package navigation

import javax.inject.Inject

/**
 * Routes a start that passed the integrity check to the next screen of the launch flow.
 */
class LaunchNavigator @Inject constructor() {

    fun navigate(request: LaunchNavigationRequest) {
        request.target.finish()
    }
}
