package app.search

import broadcast.ListenerBroadcaster

/**
 * app.di6.AppModule registers TokenFactory, which builds a ListenerBroadcaster, under this name;
 * neither name is used anywhere else, so they are one class.
 */
typealias SearchRepository = ListenerBroadcaster
