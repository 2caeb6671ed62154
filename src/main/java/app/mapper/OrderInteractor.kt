package app.mapper

/**
 * A single of the rewards layer (RepositoryDefinitions(1)), held by GetRewardItemUseCase as its
 * clock; its callers read nothing from it yet.
 */
class OrderInteractor
