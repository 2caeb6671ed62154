/*
 * Builds Activity2 values from two network shapes, a GraphQL activity and an ActivityDto, each
 * optionally combined with an ActivityModel. Both paths turn start and end seconds into Date. Both
 * match campaign category, frequency period and audience tags against Activity2's enum values,
 * dropping or nulling anything without a match. parseJsonMap serves the GraphQL path, whose extra
 * data arrives as JSON text; the DTO path takes its map as given.
 */
package app.result

import app.graphql.GetActivityDetailsQuery
import app.stash.Logger2
import app.stash.simpleName
import collections.ListUtils
import com.galdatec.hatch.network.ActivityDto
import java.util.Date
import java.util.HashMap
import model.ActivityModel
import org.json.JSONException
import org.json.JSONObject
import strings.StringUtils

class ActivityMapper {
  // Dates arrive in seconds; a missing end date means the activity never ends.
  fun mapActivityPayload(activityDto: GetActivityDetailsQuery.Activity, model: ActivityModel?): Activity2 {
    // Without a model, completed falls back to false and enabled to true. Extra data is parsed
    // twice, once for the map and once to read campaign_category. A start of 5 seconds becomes
    // Date(5000), and an absent start becomes the epoch.
    return Activity2(activityDto.id, activityDto.name, activityDto.title, activityDto.description,
        activityDto.numPoints, ListUtils.toList(activityDto.image), model?.completed == true, model?.enabled != false,
        activityDto.categoryId.toInt(), activityDto.categoryName, activityDto.typeId?.toInt(), activityDto.typeName,
        activityDto.activityChannelId, activityDto.activityChannelName, activityDto.redirectUrl,
        activityDto.pointsOnClick == true, parseJsonMap(activityDto.extraData),
        parseJsonMap(activityDto.extraData)["campaign_category"].let { category ->
          Activity2.CampaignCategory.values().find { it.key == category }
        }, Date((activityDto.dateStart?.toLong() ?: 0L) * 1000), Date(activityDto.dateEnd?.toLong()?.times(1000) ?: Long.MAX_VALUE),
        activityDto.freqCap?.toInt(),
        activityDto.freqPeriodId?.toInt().let { periodId -> Activity2.ActivityPeriod.values().find { it.id == periodId } },
        activityDto.activityTags?.mapNotNull { atg -> Activity2.Audience.values().find { atg.tagName == it.key } }
        ?: emptyList()
    )
  }

  companion object {
    fun mapActivityDto(activityDto: ActivityDto, model: ActivityModel?): Activity2 {
      // Here the model also takes precedence for title, description, redirect URL and
      // points-on-click. A null or empty model title falls back to public_title, and a null or
      // empty model description to public_description, then description.
      return Activity2(activityDto.id, activityDto.name,
          if (model?.title.let { it == null || StringUtils.isEmpty(it) }) activityDto.public_title else model?.title.orEmpty(),
          if (model?.description.let { it == null || StringUtils.isEmpty(it) }) (activityDto.public_description ?: activityDto.description) else model?.description.orEmpty(),
          activityDto.num_points, ListUtils.toList(activityDto.image), model?.completed == true, model?.enabled != false, activityDto.category_id,
          activityDto.category_name?.value, activityDto.type_id, activityDto.type_name?.value, activityDto.activity_channel_id,
          activityDto.activity_channel_name, model?.redirectUrl ?: activityDto.redirect_url, model?.pointsOnClick ?: activityDto.points_on_click
      ?: false, activityDto.extra_data
      ?: emptyMap(), Activity2.CampaignCategory.values().find { it.key == activityDto.extra_data?.get("campaign_category") },
          Date((activityDto.date_start?.toLong() ?: 0L) * 1000), Date(activityDto.date_end?.toLong()?.times(1000) ?: Long.MAX_VALUE),
          activityDto.freq_cap, Activity2.ActivityPeriod.values().find { it.id == activityDto.freq_period_id },
          activityDto.activity_tags.mapNotNull { atg -> Activity2.Audience.values().find { atg.tag_name == it.key } }
      )
    }
  }

  /**
   * Only a non-empty String is parsed. Any JSONException, from bad text or a value getString
   * rejects, discards the partly filled map and returns an empty one after logging.
   */
  fun parseJsonMap(map: Any?): Map<String, String> = try {
    if (map is String && !(StringUtils.isEmpty(map))) {
      HashMap<String, String>().apply {
        JSONObject(map).let { obj ->
          obj.keys().forEach { key -> this[key] = obj.getString(key) }
        }
      }
    } else {
      emptyMap()
    }
  } catch (e: JSONException) {
    Logger2.logInfo(simpleName(), "mapping JSON failed")
    emptyMap()
  }
}
