/*
 * Turns a regex match into a pair of its first captured group and its second captured group, with
 * surrounding whitespace trimmed.
 */
package com.bratevex.network.converter

import kotlin.Pair
import kotlin.text.trim

private object TagValueMapper : (MatchResult) -> Pair<String, String> {
    override fun invoke(match:MatchResult):Pair<String, String>{
        return match.groupValues[1] to match.groupValues[2].trim()
    }
}
