package api

/**
 * The HTTP part that di3.ServiceFactory takes from the component container to build [ApiClient];
 * the first commit names it there alone and calls no member of it.
 */
class HttpModule
