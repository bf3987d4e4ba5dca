/*
 * Predicate that keeps a regex match only when its first and third captured groups hold identical
 * text.
 */
package com.bratevex.network.converter

private object MatchingTagsFilter : (MatchResult) -> Boolean {
    override fun invoke(match:MatchResult):Boolean{
        return match.groupValues[1] == match.groupValues[3]
    }
}
