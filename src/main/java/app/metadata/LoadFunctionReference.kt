package app.metadata

import resolution.y_2

/** Unbound reference to `loadFunction`, taking the deserializer and the function proto. */
val LoadFunctionReference = y_2::loadFunction
