/*
 * The generated Dagger singleton component is built by hand, without a Hilt application, and
 * walked down through Hilt's entry points to a view-model component. The point is to check that
 * DeclarationResultViewModel is registered and gets the SavedStateHandle it is built with.
 * viewModelComponents does the whole descent on each call. It returns the activity component's
 * view-model key map together with a fresh view-model component builder. The case then gives that
 * builder its state and a lifecycle and reads the view-model factory map.
 */
package pl.velvolin.application

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.norravia.useraccounts.ui.result.DeclarationResult
import com.norravia.useraccounts.ui.result.DeclarationResultViewModel
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The component that Dagger generates from the components file, walked the way Hilt's managers walk it:
 * singleton, activity-retained, activity, then the view-model component built by Hilt's view-model factory.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HiltComponentsTest {

    private fun viewModelComponents(): Pair<Map<Class<*>, Boolean>, ViewModelComponentBuilder> {
        // The application context module takes the Robolectric application; the singleton
        // component is built from it.
        val singleton = DaggerTablicaApplication_HiltComponents_SingletonC.builder()
            .applicationContextModule(ApplicationContextModule(ApplicationProvider.getApplicationContext()))
            .build()
        val retained = (singleton as HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint)
            .retainedComponentBuilder()
            .savedStateHandleHolder(SavedStateHandleHolder(null))
            .build()
        // The activity is created but not moved through its lifecycle; the activity component is
        // given the instance as it is.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).get()
        val activityComponent = (retained as ActivityComponentManager.ActivityComponentBuilderEntryPoint)
            .activityComponentBuilder()
            .activity(activity)
            .build() as HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
        return activityComponent.viewModelKeys to activityComponent.viewModelComponentBuilder
    }

    @Test
    fun `the view-model component builds a Hilt view model with the state it was opened with`() {
        val (keys, builder) = viewModelComponents()
        // The key map has true for each registered Hilt view model, so an unregistered class would
        // give null here and fail.
        assertEquals(true, keys[DeclarationResultViewModel::class.java])

        // The view model reads its result from this key, so the value seeded here is what result
        // must return.
        val state = SavedStateHandle(mapOf("DeclarationResultActivity.EXTRA_STATUS" to DeclarationResult.ALREADY_DECLARED))
        val viewModels = (builder.savedStateHandle(state).viewModelLifecycle(RetainedLifecycleImpl()).build()
            as HiltViewModelFactory.ViewModelFactoriesEntryPoint).hiltViewModelMap
        val viewModel = viewModels.getValue(DeclarationResultViewModel::class.java).get() as DeclarationResultViewModel

        assertEquals(DeclarationResult.ALREADY_DECLARED, viewModel.result)
    }
}
