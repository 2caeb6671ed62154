package encoding

import config.LocalSettings

/**
 * Looks up the app's hidden config strings (config/Value*Supplier). It decodes nothing: each hidden
 * string is only matched to the config entry (qualifier) it is registered under in config.AppModule,
 * and the value comes from that entry's setting in [LocalSettings], which points at this machine.
 */
object EncodedStrings {
    private val entries: Map<String, String> = mapOf(
        "aHR0cHM6Ly93d3cuenVtaWV6LmNvbS9ncmFwaHFs" to "4109",
        "aHR0cHM6Ly93d3cuenVtaWV6LmNvbS9yZXN0L1YxLw==" to "4110",
        "aHR0cHM6Ly93d3cuenVtaWV6LmNvbS8=" to "4111",
        "NkxjSUh6VW9BQUFBQUl4ZG1ldDd2UzYyX3pQRFZOVUNpNVdkS0pRZg==" to "4112",
        "aHR0cHM6Ly9mZWRlcmF0aW9uLmFwaS56dW16LmlvLw==" to "4114",
        "aHR0cHM6Ly9hcGkxNC5jcm93ZHR3aXN0LmNvbS92Mi8=" to "4201",
        "c2hhMjU2L2d3V0VSOTZWMXIzNGlmZHVVOEJkS3ovWkVvS0ZOaUtwSzBUU1RTeERXaG89" to "4202",
        "c2hhMjU2L1JRZVprQjQyem5VZnNESUlGV0lSaVlFY0tsN25Id05Gd1dDcm5NTUpiVmM9" to "4203",
        "c2hhMjU2L3IvbUlrRzNlRXBWZG0rdS9rby9jd3h6T01vMWJrNFR5SElsQnlpYmlBNUU9" to "4204",
        "SXVaM3paVDIyVU9aS0plbDZsbk8ybWs3aVRzS0tZN24=" to "4205",
        "RkhQa2w1bk1jNTNyb0dieVNPWWZtU1Q1aUFzRjVEZmo=" to "4206",
        "aHR0cHM6Ly96dW1pZXotdXMtcHJvZC5zYy56dW1pZXouY29t" to "4605",
    )

    @JvmStatic
    fun resolve(encoded: String): String = LocalSettings.value(entries.getValue(encoded))
}
