package app.content.loader

import app.graphql.GetHomeFeedDataQuery.CardContent

// ContentLoader's names for the fields of a static campaign's card content; the GraphQL model
// keeps the names of the query's selection (title_copy, body_copy, image_url, btn_group).

val CardContent.title: String? get() = titleCopy

val CardContent.description: String? get() = bodyCopy

val CardContent.firebaseStorageImagePath: String get() = imageUrl

val CardContent.buttons: List<app.graphql.GetHomeFeedDataQuery.BtnGroup> get() = btnGroup
