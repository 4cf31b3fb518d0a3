package app.http2

/**
 * The phone-number check given to PhoneViewModel (the account screens get the same one). Its only
 * method, libphonenumber's parse and isValidNumber, is inlined into ValidatePhoneAction, which
 * keeps just the null check of this instance.
 */
class Repository
