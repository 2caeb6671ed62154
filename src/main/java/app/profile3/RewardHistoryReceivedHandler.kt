package app.profile3

class RewardHistoryReceivedHandler(
        val viewModel: ProfileEditViewModel
) : (List<RewardTxn2>) -> Unit {
    override fun invoke(p1: List<RewardTxn2>) {
        // LiveData.setValue must be called on the main thread.
        viewModel.sizesLiveData.value = p1
    }
}
