package location

interface LocationProvider
