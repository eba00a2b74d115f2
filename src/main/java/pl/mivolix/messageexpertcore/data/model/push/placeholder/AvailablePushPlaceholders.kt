/*
 * Lists the placeholder keys a push message can fill, each with the code string sent as its key.
 */
package pl.mivolix.messageexpertcore.data.model.push.placeholder

enum class AvailablePushPlaceholders(val code: String) {
    NAME("name"),
    SURNAME("surname"),
    /**
     * The serialized code is "gender", not "sex".
     */
    SEX("gender"),
    AGE("age"),
    CITY("city"),
    APP("app"),
    LAST_LOGIN("last_login"),
    SYSTEM("system"),
    AGR_REGULATIONS("agreement_reg"),
    AGR_MARKETING("agreement_marketing"),
    AGR_SMS("agreement_sms"),
    CARD_NUMBER("card_number")
}
