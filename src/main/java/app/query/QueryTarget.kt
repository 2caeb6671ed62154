package app.query

/** Receives parsed query parts into its builder (see QueryValueLambda). */
class QueryTarget(val values: QueryBuilder = QueryBuilder())
