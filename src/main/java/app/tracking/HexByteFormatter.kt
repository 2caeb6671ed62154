package app.tracking

/** Formats a byte as two lowercase hex digits. */
internal val formatHexByte: (Byte) -> String = { byte -> String.format("%02x", byte) }
