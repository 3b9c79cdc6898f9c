package pl.velvolin.fragments.dialogs.progress

import common.data.network.model.result.Resource

// Deletes the task's ad through the fragment's use case.
internal suspend fun RemoveAdDialogFragment.removeAdInBackground(task: RemoveAdDialogFragment.RemoveAdAsyncTask): Resource<out Any> =
        deleteMyAdUseCase.deleteMyAd(task.adId)
