/*
 * Declares an Adapter for GetSearchResultsQuery without adding any members.
 */
package app.graphql.adapter;

import api.Adapter;
import app.graphql.GetSearchResultsQuery;

public final class ResponseMapper implements Adapter<GetSearchResultsQuery> {
}
