/*
 * Holds a work name together with a tag that may be null.
 */
package app.work.state

internal class WorkNameTag (val name:String, val tag:String?)
