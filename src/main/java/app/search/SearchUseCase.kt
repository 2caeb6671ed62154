package app.search

import broadcast.ListenerNotifier

/**
 * app.di6.AppModule registers NavigatorFactory, which builds a ListenerNotifier, under this name;
 * neither name is used anywhere else, so they are one class.
 */
typealias SearchUseCase = ListenerNotifier
