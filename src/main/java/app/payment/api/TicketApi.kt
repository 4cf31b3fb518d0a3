package app.payment.api

/** Retrofit interface of the ticket endpoints. */
interface TicketApi
