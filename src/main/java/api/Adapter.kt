package api

/**
 * Marks the class that adapts an operation of type [T]. It declares no members: the classes that
 * implement it (app.graphql.adapter.ItemMapper, ResponseMapper) declare none either.
 */
interface Adapter<T>
