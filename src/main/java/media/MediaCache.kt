package media

interface MediaCache
