/*
 * Declares an Adapter for CreateAccountMutation without adding any members.
 */
package app.graphql.adapter;

import api.Adapter;
import app.graphql.CreateAccountMutation;

public final class ItemMapper implements Adapter<CreateAccountMutation> {
}
