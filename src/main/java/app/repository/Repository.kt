package app.repository

/**
 * The user's hobbies on the server: add, delete and list them.
 */
interface Repository

typealias PageRepositoryContract = Repository
